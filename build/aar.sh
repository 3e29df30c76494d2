#!/bin/bash
# Maven puts no AAR on a class path. This puts the classes of each AAR that the dependency plugin
# copied into target/aar-compile into target/classes, and those of target/aar-test that aar-compile
# lacks into target/test-classes; then it makes R and target/resources.ap_ with aapt from the app's
# res and each compile AAR's res.
set -e
cd "$(dirname "$0")/../target"

unpack() { # $1: the folder of copied AARs, $2: the classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] && [ "$1" = aar-compile -o ! -f "aar-compile/${aar#*/}" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$2" && jar xf "$OLDPWD/$jar"); fi
    done
  done
}
unpack aar-compile classes
unpack aar-test test-classes

res=() packages=()
for dir in aar-compile/*/; do
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
