/* Replacement of the database library: the connection options, built as the plugin builds them. */
package ru.pririlio.mythicaltrader.libraries.co.aikar.idb;

public final class DatabaseOptions {

    String driverClassName;
    String user;
    String pass;
    String dsn;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final DatabaseOptions options = new DatabaseOptions();

        /** Not used: the pool connects through the driver and the dsn. */
        public Builder dataSourceClassName(String dataSourceClassName) {
            return this;
        }

        public Builder driverClassName(String driverClassName) {
            options.driverClassName = driverClassName;
            return this;
        }

        public Builder mysql(String user, String pass, String db, String hostAndPort) {
            options.user = user;
            options.pass = pass;
            options.dsn = "mysql://" + hostAndPort + "/" + db;
            return this;
        }

        public Builder dsn(String dsn) {
            options.dsn = dsn;
            return this;
        }

        /** Sets no connection properties, as false does. */
        public Builder useOptimizations(boolean useOptimizations) {
            return this;
        }

        public DatabaseOptions build() {
            return options;
        }
    }
}
