#!/usr/bin/env bash
# Prepares the app's compile: patches the Kotlin Android Extensions plugin (its "no longer supported" ERROR becomes a
# WARNING), copies the first commit's sources less the pom's left-out list and the stand-ins of stubs/ into target/,
# and runs Debian's aapt: R for the app, for com.dravetia.dajiang and each library package, and the resource apk.
# Args: app module dir, project root, unpacked AARs dir, app package, left-out patterns (relative to src/main/java),
# left-out test patterns (relative to src/test/java).
set -euo pipefail; shopt -s globstar nullglob
BASE=$1; ROOT=$2; LIBS=$3; APP_PKG=$4; EXCLUDED=${5:-}; TEST_EXCLUDED=${6:-}; T=$BASE/target
KAE=$T/kotlin-plugins/kotlin-android-extensions.jar
C='org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar$Companion.class'
if unzip -p "$KAE" "$C" | grep -q ERROR; then mkdir -p "$T/kotlin-plugins/patch"; (cd "$T/kotlin-plugins/patch" &&
  unzip -qo "$KAE" "$C" && perl -0777 -pi -e 's/\x01\x00\x05ERROR/\x01\x00\x07WARNING/' "$C" && jar uf "$KAE" "$C"); fi

# Classes of a left-out file from an earlier build must not stay on the class path.
rm -rf "$T/src-main" "$T/src-stubs" "$T/src-test" "$T/classes" "$T/test-classes"; mkdir -p "$T/src-stubs" "$T/src-test"
leave_out() { local dir=$1 p f; shift; for p in "$@"; do for f in "$dir"/$p; do rm -rf "$f"; done; done; }
set -f; MAIN_PATTERNS=($EXCLUDED); TEST_PATTERNS=($TEST_EXCLUDED); set +f
cp -a "$ROOT/src/main/java" "$T/src-main"; leave_out "$T/src-main" "${MAIN_PATTERNS[@]}"
[ -d "$ROOT/src/test/java" ] && cp -a "$ROOT/src/test/java/." "$T/src-test/"; leave_out "$T/src-test" "${TEST_PATTERNS[@]}"
for d in "$ROOT"/stubs/*/; do [ -e "$d/pom.xml" ] || cp -a "$d". "$T/src-stubs/"; done
find "$T/src-stubs" -name '*.md' -delete

# Debian's aapt has no navigation resource type: the graphs go in as xml resources navigation_<graph>, and R.navigation
# names the same ids (below).
RES_MAIN=$ROOT/src/main/res
if [ -d "$RES_MAIN/navigation" ]; then rm -rf "$T/res-main"; cp -a "$RES_MAIN" "$T/res-main"; mkdir -p "$T/res-main/xml"
  for f in "$T/res-main/navigation"/*.xml; do mv "$f" "$T/res-main/xml/navigation_${f##*/}"; done
  rmdir "$T/res-main/navigation"; RES_MAIN=$T/res-main; fi
RES_ARGS=(-S "$RES_MAIN"); PKGS=(com.dravetia.dajiang com.mibeto.huichao.addresspickerlibrary com.vondear.rxui com.vondear.camera)
for d in "$LIBS"/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES_ARGS+=(-S "$d/res"); PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); done
ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" --custom-package "$APP_PKG" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$T/app-res.apk"
for r in "$T"/generated-sources/r/**/R.java; do perl -0pi -e 'my ($x) = /class xml \{(.*?)\n    \}/s; my @n = ($x // "") =~ /int navigation_(\w+)=(0x\w+);/g;
  if (@n) { my $c = "    public static final class navigation {\n";
    while (my ($k, $v) = splice(@n, 0, 2)) { $c .= "        public static final int $k=$v;\n" } s/\}\s*\z/$c    }\n}\n/ }' "$r"; done
