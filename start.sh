#!/usr/bin/env bash
# Starts the app here: the stand-in config server on 127.0.0.1:8089, then LaunchActivity in Robolectric,
# printing each screen that opens and what it shows. Stops the server when the app run ends.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/config-server/ConfigServer.java 8089 & server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 2
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstart.seconds="${START_SECONDS:-8}"
