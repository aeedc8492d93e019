#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar (SmartRefreshLayout jetified first), merges its classes into target/classes,
# compiles its res and src/main/res with aapt2, links them into target/app.ap_ with the first commit's ids kept, writes R.java
# for the app, com.example.base and every AAR package, and Robolectric's test_config.properties.
# $1: the class path of the jetifier processor.
set -e
cd "$(dirname "$0")/.."
T=target; mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes $T/flat $T/unpacked
APP=com.ralmetro.tiantian.video
for f in $T/aar/refresh-*.aar; do n=$(basename "${f%.aar}"); [ -f $T/aar/$n.jetified ] && continue
  java -cp "$1" build/Jetify.java $f $T/$n.aar
  mv $T/$n.aar $f; touch $T/aar/$n.jetified
done
R=(); P=()
for f in $T/aar/*.aar; do
  n=$(basename "${f%.aar}"); d=$T/unpacked/$n
  if [ ! -f "$d.done" ] || [ "$f" -nt "$d.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../../aar/$n.aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && jar xf "../../$j"); done
    rm -f $T/flat/$n.zip
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o $T/flat/$n.zip; fi
    touch "$d.done"
  fi
  [ -f $T/flat/$n.zip ] && R+=(-R $T/flat/$n.zip)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && P+=("$p")
done
find $T/classes/META-INF -maxdepth 1 -type f ! -name "*.kotlin_module" -delete 2>/dev/null || true
rm -f $T/flat/app.zip; aapt2 compile --dir src/main/res -o $T/flat/app.zip
python3 build/stable_ids.py $APP $T/stable-ids.txt
rm -rf $T/generated-sources/r/*
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --auto-add-overlay --stable-ids $T/stable-ids.txt --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}"):com.example.base" \
  "${R[@]}" -R $T/flat/app.zip
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
P
