#!/usr/bin/env bash
# Unpacks every AAR (classes.jar + libs/*.jar) into target/classes (test-only AARs into target/test-classes),
# merging META-INF/services, and keeps each AAR's res/ for aapt, rewritten where aapt 1 can't read aapt2's forms.
set -euo pipefail; T=$1; A=$T/aar
explode() { local kind=$1 out=$2 svc=$A/$1-services; mkdir -p "$out" "$svc"
  for f in "$A/$kind-files"/*.aar; do [ -e "$f" ] || continue
    d=$A/$kind/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] || continue
      unzip -qo "$j" -d "$out" || true
      for s in $(unzip -Z1 "$j" | grep '^META-INF/services/[^/]\+$' || true); do
        unzip -p "$j" "$s" >> "$svc/${s##*/}"; echo >> "$svc/${s##*/}"; done; done; done
  [ -n "$(ls -A "$svc")" ] && { mkdir -p "$out/META-INF/services"; cp "$svc"/* "$out/META-INF/services/"; } || true; }
explode main "$T/classes"; explode test "$T/test-classes"
RES=$(ls -d "$A"/main/*/res 2>/dev/null || true)
find $RES -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find $RES \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
TOOLS=$T/tools; java -cp "$TOOLS/asm.jar:$TOOLS/asm-commons.jar:$TOOLS/asm-tree.jar" "$(dirname "$0")/Jetify.java" "$T/classes"
