#!/usr/bin/env bash
# Android resource + AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
#  1. unpacks every AAR that maven-dependency-plugin copied to target/android/aars/{main,all}
#  2. puts their classes.jar (+ libs/*.jar) on the class path by unzipping them into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. stages the app's res/ and every AAR's res/ and rewrites the few aapt2-only constructs
#     that aapt 10 (Debian's aapt 1) rejects
#  4. runs ONE aapt package that writes R.java for the app package and every library package
#     (--extra-packages) AND the binary resources APK that Robolectric loads (test_config.properties)
# usage: android-res.sh <basedir> <builddir> <app-package>
set -euo pipefail
BASEDIR=$1; OUT=$2; PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
A=$OUT/android; EX=$A/exploded; RGEN=$OUT/generated-sources/r
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$EX" "$OUT/classes" "$OUT/test-classes" "$RGEN"

# aapt2-only syntax -> aapt 1 syntax. Same meaning at run time.
sanitize() { # $1 = a res/ directory (a staged copy, never the sources)
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0r perl -pi -e '
    s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;                 # <id> tag (lifecycle, savedstate ...)
    s{<attr (?:format="[^"]*" )?name="(android:[^"]*)"(?: format="[^"]*")?}{<attr name="$1"}g; # re-declared android: attr format (constraintlayout)
    s{<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g; # % dimens (material >= 1.6)
  '
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0r perl -pi -e 's{"\@id/}{"\@+id/}g' # forward @id refs
}

S=()        # -S arguments, app first (first match wins in aapt 1)
EXTRA=(com.melrenia.des com.shuyu.gsyvideoplayer com.shuyu.gsyvideoplayer.lib)    # packages that need an R class: the in-house des library, then the AARs' packages
rm -rf "$A/res-app"; cp -r "$BASEDIR/src/main/res" "$A/res-app"; sanitize "$A/res-app"
S+=(-S "$A/res-app")

declare -A MAIN=()
for aar in "$A"/aars/main/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); d=$EX/$n; MAIN[$n]=1
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -d "$d/res" ] && sanitize "$d/res"
    touch "$d/.done"
  fi
  case $n in refresh-layout-kernel-*) # a support-library-era build: AndroidX names, as Gradle's jetifier gives them
    if [ ! -f "$d/.jetified" ]; then
      python3 "$BASEDIR/tools/jetify.py" "$d/classes.jar" "$d/classes.tmp" && mv -f "$d/classes.tmp" "$d/classes.jar" && touch "$d/.jetified"
    fi;;
  esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
  done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
done
for aar in "$A"/aars/all/*.aar; do         # test-only AARs: classes only
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); [ -n "${MAIN[$n]:-}" ] && continue
  mkdir -p "$EX/test-$n"; unzip -qo "$aar" classes.jar -d "$EX/test-$n" 2>/dev/null || true
  [ -f "$EX/test-$n/classes.jar" ] && unzip -qo "$EX/test-$n/classes.jar" -d "$OUT/test-classes"
done
rm -f "$OUT"/classes/META-INF/MANIFEST.MF "$OUT"/classes/module-info.class "$OUT"/test-classes/META-INF/MANIFEST.MF

ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
EXTRA_ARG=(); [ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARG=(--extra-packages "$(IFS=:; echo "${EXTRA[*]}")")
cp "$BASEDIR/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$A/AndroidManifest.xml" "${S[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$RGEN" -F "$A/resources.ap_" "${EXTRA_ARG[@]}"
echo "android-res.sh: R.java for $PKG + ${#EXTRA[@]} library packages, $(( ${#S[@]} / 2 )) res dirs -> $A/resources.ap_"
