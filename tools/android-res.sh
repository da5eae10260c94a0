#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied to
# target/aars, puts their classes into target/classes, rewrites the forms of the libraries' res/
# that Debian's aapt (Android 10) can't read, and has aapt write one R class per package and the
# resource APK that Robolectric loads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/assets
resdirs=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'module-info.class' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # folders for API levels above the framework-res.apk that aapt links against (29)
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9])(-.*)?' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
        s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")/$1$2/g;
        s/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<macro\b[^>]*>.*?<\/macro>//gs;
        s/\s+android:lStar="[^"]*"//g;
        s/"android:lStar"/"android_lStar"/g;
        s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
        s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# androidx.core reads R.styleable.ColorStateListItem_android_lStar; this aapt doesn't know the
# framework attribute, so it stands as an attribute of the app's own.
if grep -rlq '"android_lStar"' $T/aar/*/res 2>/dev/null; then
  lib=$(grep -rl '"android_lStar"' $T/aar/*/res | head -1 | sed 's|/res/.*|/res|')
  mkdir -p "$lib/values" && echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$lib/values/android_lstar.xml"
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.fenverio$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
PROPS
