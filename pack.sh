#!/bin/sh
# Packs the manifest and src/main/res into target/app.ap_, each resource at the id that R.java
# gives it, and takes the classes of androidx.test:monitor out of its AAR. $1: that AAR;
# $2: the android-all jar to link against.
set -e
rm -rf target/res target/monitor
mkdir -p target/monitor
cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
  / class / { type = $5 }
  / int / { split($4, field, /[=;]/); if (type == "style") gsub("_", ".", field[1])
    print "  <public type=\"" type "\" name=\"" field[1] "\" id=\"" field[2] "\"/>" }
  END { print "</resources>" }' src/main/java/com/melnetec/onlinerawalpindiapp/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I "$2" -F target/app.ap_
cd target/monitor && jar xf "$1" classes.jar
