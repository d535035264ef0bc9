/*
 * Empty class carrying only the data binding library's @BindingBuildInfo annotation.
 */
package jallatec.launcher3;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
