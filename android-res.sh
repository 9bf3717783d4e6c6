#!/bin/sh
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project dir, $1 = target dir.
# maven-dependency-plugin has copied every AAR to $T/aar/main/*.aar (compile+runtime scope) and $T/aar/test/*.aar
# (all scopes), and ASM to $T/tools. Needs: sh, unzip, tar, perl, java, aapt, android-framework-res.
# WHOLE_TREE=1 stages all of src/main/java (the whole-tree check), not src/main/java less build-excludes.txt.
set -eu
T=$1
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X="$T/aar/exploded"
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Sources: kotlinc compiles every .kt under its source roots (it has no excludes), so both compilers read a copy
# of src/main/java without the files listed in build-excludes.txt (paths under src/main/java, '#' comments).
S="$T/staged-src"; rm -rf "$S"; mkdir -p "$S"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/sources-all.txt"
# CHECK_EXCLUDES=FILE (with WHOLE_TREE=1): leave out only the files FILE lists (same format), e.g. Kotlin that blocks kotlinc.
if [ "${WHOLE_TREE:-0}" = 1 ] && [ -n "${CHECK_EXCLUDES:-}" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$CHECK_EXCLUDES" | sort -u > "$T/sources-excluded.txt"
elif [ "${WHOLE_TREE:-0}" = 1 ]; then : > "$T/sources-excluded.txt"; else
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build-excludes.txt | sort -u > "$T/sources-excluded.txt"; fi
comm -23 "$T/sources-all.txt" "$T/sources-excluded.txt" | tar -C src/main/java -cf - -T - | tar -C "$S" -xf -
# Stand-ins: each folder of stubs/ is a source root of its own; all of them are staged into one root, less the
# folders that build-excludes.txt names (as stubs/NAME).
SS="$T/staged-stubs"; rm -rf "$SS"; mkdir -p "$SS"
for d in stubs/*/; do
  if [ -d "$d" ] && ! grep -qx "${d%/}" "$T/sources-excluded.txt"; then cp -r "$d". "$SS"/; fi
done

# AARs: unpack; the ones still on the old support library get their android.support names mapped to AndroidX
for f in "$T"/aar/test/*.aar; do
  [ -f "$f" ] || continue
  unzip -qo "$f" -d "$X/$(basename "$f" .aar)"
done
java -cp "$T/tools/org.ow2.asm.asm.jar:$T/tools/org.ow2.asm.asm-commons.jar" tools/Jetify.java "$X/jetify.map" "$X"/*/classes.jar "$X"/*/libs/*.jar
# classes: compile/runtime AARs -> target/classes, test-only AARs -> target/test-classes
for d in "$X"/*/; do
  n=$(basename "$d"); out="$T/test-classes"
  [ -f "$T/aar/main/$n.aar" ] && out="$T/classes"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
done

# The AARs' res/ was written for aapt2 and a newer android.jar; rewrite what Debian's aapt
# (aapt1, framework-res of API 29) cannot read. Only the copies under target/ are touched.
find "$X" -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -prune -exec rm -rf {} +
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > "$X/framework-attrs.txt"
find "$X" -path '*/res/*' -name '*.xml' | perl -e '
  open my $fa, "<", shift or die; my %fw = map { chomp; $_ => 1 } <$fa>;
  open my $jm, "<", shift or die; my %jet = map { chomp; split /=/, $_, 2 } <$jm>;
  chomp(my @f = <STDIN>); my (%c, %m);
  for my $f (@f) { local $/; open my $h, "<", $f or die; $c{$f} = <$h>;
    $m{$1} = $2 while $c{$f} =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs; }
  for my $f (@f) { my $s = $c{$f};
    $s =~ s/\b(android\.support\.[\w.]+)/exists $jet{$1} ? $jet{$1} : $1/ge;  # Jetifier: layout class names
    # aapt2-only syntax
    $s =~ s/<macro name="[^"]+">.*?<\/macro>\s*//gs;                       # <macro> -> inlined
    $s =~ s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
    $s =~ s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;  # % dimen
    $s =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;        # <id> -> <item type=id>
    $s =~ s/"\@id\//"\@+id\//g if $f =~ m{/res/layout[^/]*/};                # forward @id refs
    # android: attrs: no format on redeclaration; unknown (API > 29) ones renamed / dropped
    $s =~ s{<attr\b([^>]*?)(\/?)>}{my ($a, $sl) = ($1, $2);
      if ($a =~ /name="android:(\w+)"/) {
        if ($fw{$1}) { $a =~ s/\s+format="[^"]*"//; }
        else { my $n = $1; $a =~ s/name="android:\w+"/name="android_$n"/;
               $a .= q{ format="reference|string|color|dimension|boolean|integer|float|fraction"} unless $a =~ /format=/; } }
      "<attr$a$sl>"}ge;
    $s =~ s{\s+android:(\w+)="[^"]*"}{$fw{$1} ? $& : ""}ge;
    $s =~ s{\s*<item name="android:(\w+)"[^>]*>[^<]*</item>}{$fw{$1} ? $& : ""}ge;
    # duplicate <attr> inside one <declare-styleable>
    $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{my $b = $1; my %seen;
      $b =~ s/(\s*<attr name="([^"]+)"[^>]*\/>)/$seen{$2}++ ? "" : $1/ge; $b}gse;
    if ($s ne $c{$f}) { open my $h, ">", $f or die; print $h $s; } }' "$X/framework-attrs.txt" "$X/jetify.map"

# aapt: app res first (wins), then every compile/runtime AAR's res as overlay; an R class for every AAR
# package that has resources (non-empty R.txt) and for the app's other own R packages.
RES=""; PKGS=":com.brivivel.zoom:com.brivivel.confa5qt0s:com.brivivel.conference:com.brivivel.player:com.brivivel.lanvozo"
[ -d src/main/res ] && RES="-S src/main/res"
for f in "$T"/aar/main/*.aar; do
  d="$X/$(basename "$f" .aar)"
  [ -d "$d/res" ] || continue
  RES="$RES -S $d/res"
  [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml $RES $ASSETS -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "${PKGS#:}"
