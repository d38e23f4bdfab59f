/* Stand-in for LitePal's FluentQuery (library not served): collects where/order and runs the query. */
package org.litepal;

import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalDb;

/**
 * No limit, offset or select, unlike LitePal's FluentQuery.
 */
public class FluentQuery {
    private String where;
    private String[] args;
    private String order;

    FluentQuery() {
    }

    // conditions[0] is a where clause with ? placeholders, the rest are its arguments.
    public FluentQuery where(String... conditions) {
        where = conditions == null || conditions.length == 0 ? null : conditions[0];
        args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDb.find(modelClass, where, args, order);
    }
}
