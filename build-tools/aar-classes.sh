#!/bin/bash
# Extract classes.jar (+ libs/*.jar) of every AAR in $1 into directory $2.
set -euo pipefail
AARDIR=$1; OUT=$2; TMP=$(mktemp -d); trap 'rm -rf "$TMP"' EXIT
mkdir -p "$OUT"
for a in "$AARDIR"/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); mkdir -p "$TMP/$n"; (cd "$TMP/$n" && jar xf "$a")
  [ -f "$TMP/$n/classes.jar" ] && (cd "$OUT" && jar xf "$TMP/$n/classes.jar")
  if [ -d "$TMP/$n/libs" ]; then for j in "$TMP/$n"/libs/*.jar; do [ -f "$j" ] && (cd "$OUT" && jar xf "$j"); done; fi
done
rm -f "$OUT/META-INF/MANIFEST.MF"
