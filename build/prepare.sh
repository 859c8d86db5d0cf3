#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, makes R and the resource table
# with Debian's aapt, and copies the sources that are in the build (all of src/main/java but the
# files that README.md lists under "Not yet in the build").
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources
rm -rf $T/aar $GEN/app $GEN/r && mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $GEN/app $GEN/r

RES_DIRS=() PKGS=()
for aar in $T/aars/*.aar $T/aars-test/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  out=$T/classes; [[ $aar == */aars-test/* ]] && out=$T/test-classes
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out; done
  [[ $aar == */aars-test/* ]] && continue
  PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 can't read API 31+ folders, <id name/>, format on android: attrs, lStar.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    python3 - "$dir/res" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'): continue
        p = os.path.join(root, f); s = open(p, encoding='utf-8').read()
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', s)
        s = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r'\1', s)
        s = s.replace('android:lStar', 'android_lStar').replace('"@id/', '"@+id/')
        def dedup(m):
            seen = set()
            def one(a):
                if a.group(0) in seen: return ''
                seen.add(a.group(0)); return a.group(0)
            return re.sub(r'<attr name="android:[^"]*"\s*/>', one, m.group(0))
        s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedup, s, flags=re.S)
        open(p, 'w', encoding='utf-8').write(s)
PY
    # android:lStar (API 31) becomes a local attr of the same R field name, defined once.
    if [ -z "${LSTAR:-}" ] && grep -q 'android_lStar' "$dir/res/values/values.xml" 2>/dev/null; then
      sed -i '0,/<resources[^>]*>/s##&<attr name="android_lStar" format="float"/>#' "$dir/res/values/values.xml"; LSTAR=1
    fi
    RES_DIRS+=(-S "$dir/res")
  fi
done

# R in every package that the code imports an R class from.
APP_PKGS="com.zalvara.android:in.juspay.hypersdk:com.android.shaadi.shaadi_live:com.moengage.cards:com.razorpay"
EXTRA=$(IFS=:; echo "${PKGS[*]}"):$APP_PKGS
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_DIRS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $GEN/r --extra-packages "$EXTRA" -F $T/resources.ap_

# Sources: everything under src/main/java but the README's not-yet list.
sed -n '/^## Not yet in the build/,/^## /p' README.md | grep -oE '^src/main/java/[^ ]+' > $T/excluded.txt || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
  grep -qxF "src/main/java/$f" $T/excluded.txt || { mkdir -p "$GEN/app/$(dirname "$f")"; cp "src/main/java/$f" "$GEN/app/$f"; }
done

ABS=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_resource_apk=$ABS/$T/resources.ap_
android_custom_package=com.odiashaadi.android
EOF
