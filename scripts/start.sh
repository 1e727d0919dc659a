#!/usr/bin/env bash
# Starts the program: the stand-in server on 127.0.0.1 (port $1, default 8765) and the app from its
# launcher activity under Robolectric, printing the screens it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test
java -Djava.util.logging.config.file=/dev/null -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" \
  com.mivaren.collpay.StartApp "${1:-8765}"
