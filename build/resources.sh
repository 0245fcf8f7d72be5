#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar, puts their classes on the class path, and compiles
# src/main/res with every library's res through aapt v1 into R.java files and the resource .ap_ for Robolectric.
set -euo pipefail
target=$1
fw=/usr/share/android-framework-res/framework-res.apk
out=$target/aar-x
mkdir -p "$out" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

unpack() { # aar, dir, classes dir
  local aar=$1 dir=$2 classes=$3
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 can't read some aapt2-era res: fix the unpacked copy only
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds a library's top-level functions (core-ktx's children, doOnEnd, …) only through its .kotlin_module
    [ -f "$j" ] && unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  done
  return 0
}

res_args=()
packages=com.example.anuo.immodule
for aar in "$target"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  unpack "$aar" "$dir" "$target/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case $pkg in androidx.cardview|androidx.lifecycle.runtime) ;; *) packages=$packages:$pkg ;; esac
  fi
done
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$target/aar/main/$name.aar" ] && continue
  unpack "$aar" "$out/test-$name" "$target/test-classes"
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${assets[@]}" \
  -S src/main/res "${res_args[@]}" --extra-packages "$packages" -I "$fw" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
