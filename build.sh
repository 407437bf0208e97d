#!/bin/sh -e
# Run before mvn test: the AARs' classes, the linked resources, Capacitor and the R classes
npm i --no-save @capacitor/android@3.9.0
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main D=target/dependency
for a in $D/*.aar; do
  n=${a%.aar}; unzip -qo $a -d $n; unzip -qo $n/classes.jar -d target/classes
  [ ! -d $n/res ] || aapt2 compile --dir $n/res -o $n.zip
  P=$P:$(sed -n 's/.* package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $D/cap.zip
aapt2 compile --dir src/main/res -o $D/app.zip
aapt2 link -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -o target/app.ap_ --java target/r --custom-package com.getcapacitor.android --extra-packages ${P#:} $D/*.zip
javac -d target/classes -cp "target/classes:$D/*" $(find $C/java target/r -name '*.java')
