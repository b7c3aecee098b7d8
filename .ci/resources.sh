#!/usr/bin/env bash
# Links the app's resources with those of every unpacked AAR through Debian's aapt, writes the R
# classes, the resources apk and Robolectric's test_config.properties, and puts each AAR's
# classes.jar on the compile classpath (unpacked into target/classes).
# Usage: resources.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; framework=$3
aars=$out/aars; res=$out/aar-res; gen=$out/generated-sources/r
mkdir -p "$res" "$gen" "$out/classes" "$out/test-classes/com/android/tools" "$out/tmp"
packages=()
dirs=()
for a in "$aars"/*.aar; do
  name=$(basename "$a" .aar); d=$aars/$name
  [ "$a" -nt "$d" ] && { rm -rf "$d"; unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$out/classes" 2>/dev/null
  [ -d "$d/res" ] || continue
  # old aapt: copy each library's res and rewrite the three forms it can't read
  rm -rf "${res:?}/$name"; cp -r "$d/res" "$res/$name"
  find "$res/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
  dirs+=(-S "$res/$name")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# every @+id the libraries use is declared first
mkdir -p "$res/0ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$res" --include='*.xml' 2>/dev/null | sed 's#@+id/##' | sort -u |
    while read -r id; do echo "<item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$res/0ids/values/ids.xml"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${dirs[@]}" -S "$res/0ids" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.bratafen.heca.grand
EOF
