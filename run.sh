#!/bin/sh
# Starts the program on this machine against the Oracle stand-in (stubs/, with H2 behind it),
# creating the database data/cfmisis from db/cfmisis.sql when it does not exist yet.
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
CP="target/classes:target/test-classes:$(cat target/classpath.txt)"
if [ ! -f data/cfmisis.mv.db ]; then
	java -cp "$CP" org.h2.tools.RunScript -url "jdbc:h2:./data/cfmisis;MODE=Oracle" -user 100001 -password INCHARGE -script db/cfmisis.sql
fi
exec java -Djdk.net.hosts.file=target/hosts -cp "$CP" com.dallavex.section.shckarachi.Splash
