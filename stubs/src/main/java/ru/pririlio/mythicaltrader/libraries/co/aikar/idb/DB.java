/* Replacement of the database library: statements on the global database, the values bound as parameters. */
package ru.pririlio.mythicaltrader.libraries.co.aikar.idb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class DB {

    private static Database global;

    public static void setGlobalDatabase(Database database) {
        global = database;
    }

    public static void close() {
        global.dataSource.close();
    }

    public static int executeUpdate(String query, Object... params) throws SQLException {
        try (Connection connection = global.dataSource.getConnection();
             PreparedStatement statement = prepare(connection, query, params)) {
            return statement.executeUpdate();
        }
    }

    /** The first column of the first row, or null when there is no row. */
    @SuppressWarnings("unchecked")
    public static <T> T getFirstColumn(String query, Object... params) throws SQLException {
        try (Connection connection = global.dataSource.getConnection();
             PreparedStatement statement = prepare(connection, query, params);
             ResultSet result = statement.executeQuery()) {
            return result.next() ? (T) result.getObject(1) : null;
        }
    }

    private static PreparedStatement prepare(Connection connection, String query, Object[] params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(query);
        for (int i = 0; i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }
}
