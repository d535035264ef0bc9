/*
 * Joins two value filters into one, passing each property value through both with the same object
 * and name.
 */
package app.json.filter;

import com.alibaba.fastjson2.filter.ValueFilter;

public final class ChainedValueFilter implements ValueFilter {
    public final ValueFilter first;
    public final ValueFilter second;

    public ChainedValueFilter(ValueFilter first, ValueFilter second) {
        this.first = first;
        this.second = second;
    }

    // The second filter runs first; the first filter gets its result.
    @Override
    public final Object apply(Object object, String name, Object value) {
        value = this.second.apply(object, name, value);
        // Whatever second returns, including null, is handed to first unchanged.
        return this.first.apply(object, name, value);
    }
}
