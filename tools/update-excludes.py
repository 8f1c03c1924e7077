#!/usr/bin/env python3
"""Re-derives tools/excluded-sources.txt: the first-commit sources under src/main/java that do not compile yet.
Starts from nothing excluded, compiles (kotlinc, then javac) the rest plus stubs/java, excludes each file that has
an error, and repeats until everything left compiles. Files that are not in the first commit are never listed:
their errors are printed (NEW ...) and they are kept out of the compile only for this run.
usage: python3 tools/update-excludes.py [KNOWN_FAILING_LIST]   (after `mvn -B generate-sources`, which writes R.java and the class path)"""
import os, re, subprocess, sys, tempfile, glob
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
T = 'target'; SRC = 'src/main/java/'; M2 = os.path.expanduser('~/.m2/repository'); KV = '1.7.22'
K = f'{M2}/org/jetbrains/kotlin'
KCP = ':'.join([f'{K}/kotlin-compiler-embeddable/{KV}/kotlin-compiler-embeddable-{KV}.jar', f'{K}/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar',
                f'{K}/kotlin-script-runtime/{KV}/kotlin-script-runtime-{KV}.jar', f'{K}/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
                f'{K}/kotlin-daemon-embeddable/{KV}/kotlin-daemon-embeddable-{KV}.jar',
                glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar')[0], f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'],
            capture_output=True, text=True).stdout.split()[-1]], capture_output=True, text=True).stdout.split())
CP = open(f'{T}/compile-classpath.txt').read().strip() + ':' + os.path.abspath(f'{T}/classes')
def sources():
    out = []
    for base in (SRC, 'stubs/java/'):
        for d, _, fs in os.walk(base):
            out += [os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java'))]
    return sorted(out)
ERR_K = re.compile(r'^(?:e: (?:file://)?)?(\S+?\.(?:kt|java))(?::\d+:\d+: error:|: \(\d+, \d+\))', re.M)
ERR_J = re.compile(r'^(\S+?\.java):\d+: error:', re.M)
def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr
excluded, held = set(), set()
if len(sys.argv) > 1:  # optional: a file listing sources already known to fail, excluded from the first round
    excluded = {l.strip() for l in open(sys.argv[1]) if l.strip()}
allsrc = sources()
rgen = glob.glob(f'{T}/generated-sources/r/**/*.java', recursive=True)
for it in range(1, 60):
    allsrc = sources()
    files = [f for f in allsrc if f not in excluded and f not in held]
    out = tempfile.mkdtemp(prefix='upd-')
    rc, log = run(['java', '-Xmx6g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', out + '/k', '-classpath', CP,
                   '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-module-name', 'jzkjapp', '-Xskip-metadata-version-check',
                   '-Xnullability-annotations=@android.annotation:warn', f'-Xplugin={T}/kotlin-plugins/kotlin-android-extensions.jar',
                   '-P', 'plugin:org.jetbrains.kotlin.android:package=com.jz.jzkjapp',
                   '-P', f'plugin:org.jetbrains.kotlin.android:variant=main;{ROOT}/src/main/res'] + files + rgen)
    open(f'{T}/update-excludes-{it}.log', 'w').write(log)
    bad = {os.path.relpath(m.group(1)) for m in ERR_K.finditer(log)}
    stage = 'kotlinc'
    if rc == 0 and not bad:
        java = [f for f in files if f.endswith('.java')]
        rc, log = run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', out + '/j', '-cp', CP + ':' + out + '/k'] + java + rgen)
        open(f'{T}/update-excludes-{it}.log', 'w').write(log)
        bad = {os.path.relpath(m.group(1)) for m in ERR_J.finditer(log)}
        stage = 'javac'
        if rc == 0:
            print(f'round {it}: all {len(files)} files compile')
            open(f'{T}/compiled-ok.txt', 'w').write('\n'.join(files) + '\n'); break
    if not bad:
        print(log[-4000:]); sys.exit(f'round {it}: {stage} failed without file errors')
    for f in sorted(bad):
        if f in first: excluded.add(f)
        else:
            held.add(f); print('NEW failing:', f)
    print(f'round {it}: {stage}: {len(bad)} failing, {len(excluded)} excluded', flush=True)
    subprocess.run(['rm', '-rf', out])
with open('tools/excluded-sources.txt', 'w') as fh:
    fh.write(''.join(f[len(SRC):] + '\n' for f in sorted(excluded)))
if held:
    print('held back (not first-commit, failing):'); print('\n'.join(sorted(held)))
    open(f'{T}/held-back.txt', 'w').write('\n'.join(sorted(held)) + '\n')
