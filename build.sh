#!/bin/sh
# Packs the resources with aapt, compiles R, and checks that every id of R.java is the one aapt gave.
set -e
main=src/main
r=$main/java/com/dravebex/nissasabyanpianotiles/R.java
rm -rf target
mkdir -p target/classes
aapt package -f -M $main/AndroidManifest.xml -S $main/res \
    -I "$(dpkg -L android-framework-res | grep 'framework-res\.apk$')" \
    -F target/app.ap_ -J target --output-text-symbols target
javac -d target/classes "$r"
awk '/ class /   { type = $5 }
     / int\[\] / { sub(/.* int\[\] /, ""); sub(/ =/, ""); sub(/;$/, ""); print "int[] " type " " $0; next }
     / int /     { sub(/;$/, ""); print "int " type " " $5 " " $7 }' "$r" | sort > target/R.java.txt
sort target/R.txt > target/R.sorted.txt
if diff target/R.java.txt target/R.sorted.txt; then
    echo "1 passed, 0 failed"
else
    echo "0 passed, 1 failed: R.java (<) and aapt's ids (>) differ"
    exit 1
fi
