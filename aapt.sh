#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, puts their
# classes on the class path (target/classes, target/test-classes), then runs aapt: R.java for
# the app and for every AAR that has resources, and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target; S=(); P=""
uz() { unzip -qo "$@" || [ $? -eq 11 ]; }   # 11: a pattern matched nothing
for f in $T/aar/test/*.aar; do uz "$f" classes.jar -d $T/aar/x && uz $T/aar/x/classes.jar -d $T/test-classes; done
for f in $T/aar/main/*.aar; do
  d=$T/aar/x/$(basename "$f" .aar); rm -rf "$d"
  uz "$f" -d "$d"
  uz "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && uz "$j" -d $T/classes; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] || continue                       # code of an AAR with no R.txt uses no R
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "com.alrano.photopicker${P}" -J $T/generated-sources/r -F $T/resources.ap_
