#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (Maven puts no AAR on a class path: each
# classes.jar is unpacked into the output folder, which is on every class path), then runs
# Debian's aapt: com.tellenix.R, the libraries' R classes, and the resource APK Robolectric loads.
set -euo pipefail
mkdir -p "$1"
target=$(cd "$1" && pwd)
framework=$2
cd "$(dirname "$0")/.."
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes"
overlays=()
packages=()
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  case $(basename "$dir") in
    monitor|espresso-idling-resource) out=$target/test-classes ;;   # androidx.test: tests only
    *) out=$target/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  [ -d "$dir/res" ] && overlays+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 14 \
  -M src/main/AndroidManifest.xml -S src/main/res "${overlays[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --custom-package com.tellenix --extra-packages "$extra" \
  -F "$target/resources.ap_"
