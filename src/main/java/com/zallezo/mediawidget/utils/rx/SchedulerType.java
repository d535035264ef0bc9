/*
 * Declares four scheduler constants; no code in this package reads them.
 */
package com.zallezo.mediawidget.utils.rx;

public enum SchedulerType {
    _main, _io, _io_main, _io_io
}
