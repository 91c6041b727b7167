#!/bin/bash
# Generates R.java (app + every unpacked AAR package) and target/resources.ap_ with Debian's aapt,
# then writes Robolectric's com/android/tools/test_config.properties pointing at them.
# usage: aapt-r.sh <project root> <target dir> <app package> <dir of unpacked AARs>
set -euo pipefail
B=$(cd "$1" && pwd); T=$2; APP_PKG=$3
AAR=$(cd "$4" && pwd); OUT=$T/generated-sources/r; CFG=$T/generated-test-resources/robolectric/com/android/tools
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "missing $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$OUT"; mkdir -p "$OUT" "$CFG"
res=(); pkgs=()
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  fi
done
# aapt v1 rejects @id/x used before its @+id/x in the same file: declare every @+id name once
IDS=$T/generated-res/ids; mkdir -p "$IDS/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$B/src/main/res" "$AAR"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res+=(-S "$IDS")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay -m -J "$OUT" -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${res[@]}" -I "$FW" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "aapt: R for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages; $(find "$OUT" -name R.java | wc -l) R.java files"
