#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res/
# folders and packages to aapt, which writes R for the app and each AAR into
# target/generated-sources/r and the resource apk that Robolectric loads (target/resources.ap_).
set -e
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r
res=""; pkgs=""
for a in $(find aars -name '*.aar' | sort); do
    d=${a%.aar}
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
    --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
