/* Replacement of the database library: builds a HikariCP pool from the connection options. */
package ru.pririlio.mythicaltrader.libraries.co.aikar.idb;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

public final class PooledDatabaseOptions {

    private DatabaseOptions options;

    public static PooledDatabaseOptions builder() {
        return new PooledDatabaseOptions();
    }

    public PooledDatabaseOptions options(DatabaseOptions options) {
        this.options = options;
        return this;
    }

    public Database createHikariDatabase() {
        // Sets only URL, driver and credentials; the library's pool sizes are not applied.
        HikariConfig config = new HikariConfig();
        config.setJdbcUrl("jdbc:" + options.dsn);
        config.setDriverClassName(options.driverClassName);
        config.setUsername(options.user);
        config.setPassword(options.pass);
        return new Database(new HikariDataSource(config));
    }
}
