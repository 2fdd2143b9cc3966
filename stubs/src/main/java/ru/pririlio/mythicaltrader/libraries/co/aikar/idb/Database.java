/* Replacement of the database library: a database on a HikariCP pool, which DB runs statements on. */
package ru.pririlio.mythicaltrader.libraries.co.aikar.idb;

import com.zaxxer.hikari.HikariDataSource;

public final class Database {

    final HikariDataSource dataSource;

    Database(HikariDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
