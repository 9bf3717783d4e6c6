#!/bin/sh
# The whole-tree check: compiles all of src/main/java, build-excludes.txt or not (kotlinc first, then javac with
# no error limit), and lists the errors by file and by part (../shared/tools/parts.json), so that a part's files can be
# mended while they are still excluded. kotlinc runs as the embeddable compiler here, whose parcelize plugin can
# report its errors. javac reads the Kotlin classes of this run, or, where kotlinc failed, of the last build.
# Usage (project root, after one `mvn test-compile`): sh tools/whole-tree-check.sh [PATH-PREFIX ...]
# Writes target/whole-tree/{kotlin,javac}.log and errors.txt (file: count); prints the counts per part.
set -u
O=target/whole-tree; rm -rf "$O"; mkdir -p "$O/kotlin" "$O/java"
M2=${M2_REPO:-$HOME/.m2/repository}; K=2.1.0
WHOLE_TREE=${WHOLE_TREE:-1} mvn -B -q -o generate-sources || exit 1
mvn -B -q -o dependency:build-classpath -Dmdep.outputFile="$O/cp.txt" -Dmdep.includeScope=test >/dev/null || exit 1
for a in org.jetbrains.kotlin:kotlin-compiler-embeddable:$K org.jetbrains.kotlin:kotlin-daemon-embeddable:$K \
         org.jetbrains.kotlin:kotlin-script-runtime:$K org.jetbrains.intellij.deps:trove4j:1.0.20200330 \
         org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm:1.6.4 org.jetbrains.kotlin:kotlin-reflect:1.6.10 \
         org.jetbrains.kotlin:kotlin-parcelize-compiler:$K com.google.auto.value:auto-value:1.10.4 \
         org.projectlombok:lombok:1.18.36 org.jetbrains:annotations:13.0 \
         com.gabrielittner.auto.value:auto-value-with:1.1.1 com.gabrielittner.auto.value:auto-value-extension-util:0.4.0 \
         com.squareup:javapoet:1.13.0 com.google.guava:guava:29.0-jre com.google.guava:failureaccess:1.0.1 \
         com.google.auto:auto-common:0.10; do
  g=${a%%:*}; r=${a#*:}; n=${r%%:*}; v=${r#*:}; j="$M2/$(echo "$g" | tr . /)/$n/$v/$n-$v.jar"
  [ -f "$j" ] || mvn -B -q dependency:get -Dartifact="$a" -Dtransitive=false >/dev/null
  eval "J_$(echo "$n" | tr -c 'a-z0-9\n' _)=\$j"
done
KC="$J_kotlin_compiler_embeddable:$J_kotlin_daemon_embeddable:$J_kotlin_script_runtime:$J_trove4j:$J_kotlinx_coroutines_core_jvm:$J_kotlin_reflect:$J_annotations:$M2/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar"
AVW="$J_auto_value_with:$J_auto_value_extension_util:$J_javapoet:$J_guava:$J_failureaccess:$J_auto_common"  # the pom's auto-value-with
CP="target/classes:$(cat "$O/cp.txt")"
java -Xmx6g -Xss4m -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:ignore -jvm-target 17 -no-stdlib -no-reflect \
  -Xplugin="$J_kotlin_parcelize_compiler" -cp "$CP" -d "$O/kotlin" \
  target/staged-src target/staged-stubs target/generated-sources/r > "$O/kotlin.log" 2>&1
find target/staged-src target/staged-stubs target/generated-sources/r -name '*.java'  > "$O/java-files.txt"
javac -J-Xmx6g -J-Xss4m -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -processorpath "$J_auto_value:$J_lombok:$AVW" -d "$O/java" -cp "$O/kotlin:$CP" @"$O/java-files.txt" > "$O/javac.log" 2>&1
python3 - "$O" "$@" <<'PY'
import collections, json, os, re, sys
out, prefixes = sys.argv[1], sys.argv[2:]
errs = collections.Counter()
for log in ('kotlin.log', 'javac.log'):
    for line in open(os.path.join(out, log), errors='replace'):
        m = re.match(r'(?:e: )?(?:file://)?\S*?target/staged-(src|stubs)/(\S+?\.(?:kt|java)):\d+(?::\d+)?:? (?:error:)?', line)
        if m and ('error' in line or line.startswith('e: ')):
            errs[('stubs: ' if m.group(1) == 'stubs' else '') + m.group(2)] += 1
parts = {}
pj = os.path.join(os.path.dirname(os.path.abspath('.')), 'shared', 'tools', 'parts.json')
if os.path.exists(pj):
    for name, pkgs in json.load(open(pj)):
        for pkg in pkgs:
            parts[pkg] = name.split()[0]
def part(path):
    pkg = os.path.dirname(path).replace('/', '.')
    best = max((p for p in parts if pkg == p or pkg.startswith(p + '.')), key=len, default=None)
    return parts.get(best, '?')
with open(os.path.join(out, 'errors.txt'), 'w') as f:
    for path, n in sorted(errs.items()):
        if not prefixes or any(path.startswith(p) for p in prefixes):
            f.write(f'{path}: {n}\n')
byp = collections.Counter()
for path in errs:
    byp[part(path)] += 1
for p, n in sorted(byp.items()):
    print(f'{p}: {n} files with errors')
print(f'total: {len(errs)} files with errors; list: {out}/errors.txt')
PY
