#!/usr/bin/env bash
# Runs inside the Maven build (generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes where the compilers and
# surefire read them, compiles the app's and the AARs' resources with Debian's aapt into R.java
# and a resource apk for Robolectric, and copies src/main/java less build/excluded.txt into the
# folder that the compilers read.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T="${1:-$ROOT/target}"
EXCLUDED="${2:-$ROOT/build/excluded.txt}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/included-sources"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/included-sources"

res_args=()
packages=(com.callerix.phone.jbui)
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && unzip -q -o "$lib" -d "$T/classes" -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$dir/res" ]; then
    # Debian's aapt (v1) can't read three things that newer AARs write.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e '/android:lStar/d' \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*/>#<attr name="\2"/>#g' \
      -e 's#<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?\s*>#<attr name="\2">#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.apk"

# The first-commit files that don't compile yet stay out of the build (README says why).
(cd src/main/java && find . -type f | sed 's|^\./||' | grep -vxF -f "$EXCLUDED" \
  | xargs -d '\n' cp --parents -t "$T/included-sources" --)
