#!/bin/bash
# 1) explodes the AARs that maven-dependency-plugin copied to TARGET/aar/{main,test};
#    their classes.jar and libs/*.jar go to TARGET/classes (test-only AARs: TARGET/test-classes);
# 2) aapt: R.java for the app and for every AAR package that has resources (same ids for all),
#    and the binary resource apk TARGET/resources.ap_ (for Robolectric's binary resource mode).
# usage: android-res.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
T=$1; FW=$2; BASE=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$BASE/src/main/res"); pkgs=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$aar" -d "$d"
      # aapt (v1) lacks aapt2's <id name=".."/> shorthand
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
      fi
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
      done
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      [ -d "$d/res" ] && res+=(-S "$d/res")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
echo "aapt: R for the app and $(echo "$extra" | tr ':' '\n' | wc -l) library packages; resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
