#!/bin/bash
# Compile the app's res/ with the res/ of every AAR into R.java (one R class per package) and the
# resource package that Robolectric loads.
# usage: aapt-res.sh <app-basedir> <dir-with-aars> <target-dir> <framework-res.apk>
set -euo pipefail
BASE=$1; AARDIR=$2; T=$3; FRAMEWORK=$4
U=$T/aar-res; GEN=$T/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$U" "$GEN"; mkdir -p "$U" "$GEN"
RES=(-S "$BASE/src/main/res"); PKGS=()
for a in "$AARDIR"/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d=$U/$n; mkdir -p "$d"
  (cd "$d" && jar xf "$a" AndroidManifest.xml R.txt res 2>/dev/null || true)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 rejects two aapt2 forms: <id name="x"/> and format= on android: attrs in a styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" -F "$T/resources.ap_"
