#!/usr/bin/env bash
# Compile check for a few sources: kotlinc (with the synthetic-views plugin) and then javac compile the given
# files/dirs against the libraries and the app classes already built in target/classes, into a temp dir.
# usage: tools/kc.sh FILE_OR_DIR... (run `mvn -B generate-sources` or a full build first)
set -uo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd); T=$ROOT/target; M2=${M2_REPO:-$HOME/.m2/repository}
KV=1.7.22; K=$M2/org/jetbrains/kotlin
KCP=$K/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$K/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$K/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$K/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar:$(ls $M2/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar
CP=$(cat "$T/compile-classpath.txt"):$T/classes
OUT=$(mktemp -d /tmp/kc.XXXXXX)
java -Xmx${KC_MEM:-3g} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -d "$OUT/k" -classpath "$CP" \
  -jvm-target 17 -no-stdlib -no-reflect -nowarn -module-name jzkjapp -Xskip-metadata-version-check \
  -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$T/kotlin-plugins/kotlin-android-extensions.jar \
  -P plugin:org.jetbrains.kotlin.android:package=com.jz.jzkjapp \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
  "$@" "$T/generated-sources/r/com/jz/jzkjapp/R.java" "$T/generated-sources/r/com/melrenia/des/R.java" 2>&1 | grep -v '^warning:'
rc=${PIPESTATUS[0]}
JAVA=$(for a in "$@"; do if [ -d "$a" ]; then find "$a" -name '*.java'; else case $a in *.java) echo "$a";; esac; fi; done)
if [ $rc -eq 0 ] && [ -n "$JAVA" ]; then
  javac -nowarn -d "$OUT/j" -cp "$CP:$OUT/k" $JAVA "$T/generated-sources/r/com/jz/jzkjapp/R.java" 2>&1 | grep -v '^Note:'
  rc=${PIPESTATUS[0]}
fi
rm -rf "$OUT"; echo "kc.sh: exit $rc"; exit $rc
