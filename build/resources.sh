#!/usr/bin/env bash
# Builds the Android side that Gradle would: unpacks the AARs that Maven copied, puts their classes
# where kotlinc, javac and surefire see them, compiles and links all resources with aapt2 into
# target/app.apk (for Robolectric) and writes each library's R class with the linked ids.
# The app's own R.java is committed: --stable-ids gives every resource the id that it names.
# Usage: resources.sh <dir of copied AARs> <target dir>
set -euo pipefail
aars=$1
target=$2
root=$(cd "$(dirname "$0")/.." && pwd)
res=$target/res
classes=$target/classes
rsrc=$target/generated-sources/r
mkdir -p "$res" "$classes" "$rsrc"

# Stable ids, one "package:type/name = 0x7f…" each, from the committed R.java.
awk '/public static final class/ { type = $5 }
     /public static int/ { name = $4; id = $6; sub(/;$/, "", id)
       if (type == "style") gsub(/_/, ".", name)
       print "com.gm.bootopticalprobe3:" type "/" name " = " id }' \
    "$root/src/main/java/com/gm/bootopticalprobe3/R.java" > "$res/stable-ids.txt"

overlays=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f "$res/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$res/$name.zip"
        overlays+=(-R "$res/$name.zip")
    fi
done

aapt2 compile --dir "$root/src/main/res" -o "$res/app.zip"
aapt2 link -o "$target/app.apk" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --manifest "$root/src/main/AndroidManifest.xml" \
    --auto-add-overlay "${overlays[@]}" -R "$res/app.zip" \
    --stable-ids "$res/stable-ids.txt" \
    --output-text-symbols "$res/R.txt"

# Each library gets an R class with the linked ids of the names that its own R.txt lists.
for dir in "$aars"/*/; do
    [ -s "$dir/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    out=$rsrc/${pkg//.//}
    mkdir -p "$out"
    awk -v pkg="$pkg" '
        FNR == NR { key = $2 " " $3; line[key] = $0; next }
        { key = $2 " " $3; if (key in line && !(key in seen)) { seen[key] = 1; byType[$2] = byType[$2] "\n" line[key] } }
        END {
            print "package " pkg ";\npublic final class R {"
            for (t in byType) {
                print "  public static final class " t " {"
                n = split(byType[t], rows, "\n")
                for (i = 1; i <= n; i++) {
                    if (rows[i] == "") continue
                    split(rows[i], f, " ")
                    value = rows[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value)
                    print "    public static " (f[1] == "int[]" ? "int[] " : "int ") f[3] " = " value ";"
                }
                print "  }"
            }
            print "}"
        }' "$res/R.txt" "$dir/R.txt" > "$out/R.java"
done
