/*
 * Joins two name filters into one, passing each property name through both with the same object
 * and value.
 */
package app.json.filter;

import com.alibaba.fastjson2.filter.NameFilter;

public final class ChainedNameFilter implements NameFilter {
    public final NameFilter first;
    public final NameFilter second;

    public ChainedNameFilter(NameFilter first, NameFilter second) {
        this.first = first;
        this.second = second;
    }

    // The second filter runs first; the first filter gets its result.
    @Override
    public final String process(Object object, String name, Object value) {
        name = this.second.process(object, name, value);
        // Whatever second returns, including null, is handed to first unchanged.
        return this.first.process(object, name, value);
    }
}
