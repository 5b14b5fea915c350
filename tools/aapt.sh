#!/usr/bin/env bash
# Resource step of the build: Debian's aapt packages src/main/res with each unpacked AAR's res/
# against framework-res.apk, writes R for the app and every library package, and writes the
# resource apk that Robolectric loads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
AARS=target/aars
# The class path of the test scope (first argument) holds ASM, which SupportToAndroidx uses.
ASM=$(printf '%s' "${1:-}" | tr ':' '\n' | grep '/org/ow2/asm/' | paste -sd: -)
OUT=target/generated-sources/r
APK=target/resources.ap_
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT" src/main/assets
# Each AAR was copied to target/aars/NAME.jar: unpack it to target/aars/NAME/ and put its classes.jar
# in its place (a second run finds classes.jar there already and leaves it).
for f in "$AARS"/*.jar; do
  d="${f%.jar}"
  if unzip -l "$f" AndroidManifest.xml >/dev/null 2>&1; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    cp "$d/classes.jar" "$f"
    # The served SmartRefreshLayout kernel is built on the old support library: point it at androidx.
    if [ "$(basename "$d")" = refresh-layout-kernel ]; then
      java -cp "$ASM" tools/SupportToAndroidx.java "$d/classes.jar" "$f"
    fi
    # aapt 10 reads neither <id name=".."/> nor a format on a framework attribute: write them its way.
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  fi
done
args=() pkgs=()
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$OUT" && mkdir -p "$OUT"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$OUT" --extra-packages "$extra" -F "$APK"
