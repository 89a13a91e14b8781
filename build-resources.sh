#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs that Maven copied to target/aar, puts their classes on the
# class path (target/classes) and runs aapt once to make every R class and target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")"
aar=target/aar
mkdir -p target/classes target/generated-sources/r
resdirs=()
packages=()
for file in "$aar"/*.aar; do
  dir="${file%.aar}"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$file" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d target/classes
    fi
    # aapt v1 cannot read these forms that newer AARs use.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
  fi
  if [ -d "$dir/res" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$extra" -F target/app.ap_
