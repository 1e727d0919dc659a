#!/usr/bin/env bash
# Starts the program: the stand-in server on 127.0.0.1 (port $1, default 8765) and the app from its
# launcher activity under Robolectric, printing the screens it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-cp %classpath com.mivaren.collpay.StartApp ${1:-8765}"
