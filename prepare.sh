#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the aars' classes on the classpath (target/classes,
# Robolectric's own aars in target/test-classes), relocates androidx.lifecycle 2.0.0 to the
# android.arch names that the support library 28 calls, and has aapt build R and the resource apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, folder for its classes, folder to unzip it in
    local dir="$3/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
if [ ! -f "$T/aar/.done" ]; then
    for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes" "$T/aar"; done
    for aar in "$T"/test-aars/*.aar; do unpack "$aar" "$T/test-classes" "$T/test-aar"; done
    printf 'rule androidx.lifecycle.** android.arch.lifecycle.@1\nrule androidx.arch.core.** android.arch.core.@1\n' > "$T/jarjar/rules.txt"
    mkdir -p "$T/relocated"
    for file in "$T"/relocate/*; do
        jar="$file"
        if [[ "$file" == *.aar ]]; then
            unzip -qo "$file" classes.jar -d "$T/relocated/x" && jar="$T/relocated/x/classes.jar"
        fi
        java -cp "$T/jarjar/*" org.pantsbuild.jarjar.Main process "$T/jarjar/rules.txt" "$jar" "$T/relocated/out.jar"
        unzip -qo "$T/relocated/out.jar" -d "$T/classes"
    done
    touch "$T/aar/.done"
fi

# Every aar with resources gets its R class in its own package.
packages=""
res_dirs=()
for dir in "$T"/aar/*/; do
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        case ":$packages:" in *":$pkg:"*) ;; *) packages="${packages:+$packages:}$pkg" ;; esac
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$packages" -F "$T/resources.ap_"
