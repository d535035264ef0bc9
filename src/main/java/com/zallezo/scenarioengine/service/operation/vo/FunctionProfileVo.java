/*
 * Holds one function entry for the scenario engine, with its display texts, category data,
 * expression and typed parameters, and moves it across Android Parcels. A FunctionProfileVo owns a
 * list of Parameter entries, and each Parameter owns a list of EnumValues and an optional
 * RangeValue. Each class writes its fields one by one in writeToParcel and reads them back in the
 * same order, in both its Parcel constructor and readFromParcel. The nested list and the range are
 * written through the nested classes' own CREATOR and writeToParcel, so a change to one class's
 * layout must be made on its write side and both read sides together. Constructors store values as
 * given, with no checks and no copies.
 */
package com.zallezo.scenarioengine.service.operation.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * 指令的基本信息
 */
public class FunctionProfileVo implements Parcelable {

    /**
     * 指令的唯一标识 id
     */
    @NonNull
    private String uniqueId;
    /**
     * 功能类别
     */
    @NonNull
    private String functionType;
    /**
     * 指令英文名称
     */
    @NonNull
    private String functionName;
    /**
     * 指令的背景图标图片url
     */
    @NonNull
    private String functionIcon;
    /**
     * 指令展示名称
     */
    @NonNull
    private String functionDisplayName;
    /**
     * 该指令的所属分组
     */
    @NonNull
    private String functionCategoryName;
    /**
     * 该指令所属分组的图标
     */
    @NonNull
    private String functionCategoryIcon;
    /**
     * 该指令所属的子分组
     */
    @NonNull
    private String functionSubCategoryName;
    /**
     * 该指令所属子分组的图标
     */
    @NonNull
    private String functionSubCategoryIcon;
    /**
     * 用户指令描述
     */
    @NonNull
    private String userPrompt;
    /**
     * 该指令的高级表达式
     */
    @NonNull
    private String extendExpression;

    /**
     * 该指令的表达式变量集合
     */
    @NonNull
    private List<Parameter> parameters;
    /**
     * 对功能进行排序的序号字段
     */
    @NonNull
    private long sortNum;

    /**
     * 功能来源
     */
    @NonNull
    public String sourceType;
    /**
     * 最近一次更新时间
     */
    public long updatedTimestamp;
    /**
     * 最近一次更新的版本号
     */
    @NonNull
    public String version;

    public FunctionProfileVo(@NonNull String uniqueId,
                             @NonNull String functionType,
                             @NonNull String functionName,
                             @NonNull String functionIcon,
                             @NonNull String functionDisplayName,
                             @NonNull String functionCategoryName,
                             @NonNull String functionCategoryIcon,
                             @NonNull String functionSubCategoryName,
                             @NonNull String functionSubCategoryIcon,
                             @NonNull String userPrompt,
                             @NonNull String extendExpression,
                             @NonNull List<Parameter> parameters,
                             @NonNull Map<String, Object> extendInfo,
                             long sortNum,
                             @NonNull String sourceType,
                             long updatedTimestamp,
                             String version) {

        this.uniqueId = uniqueId;
        this.functionType = functionType;
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.functionDisplayName = functionDisplayName;
        this.functionCategoryName = functionCategoryName;
        this.functionCategoryIcon = functionCategoryIcon;
        this.functionSubCategoryName = functionSubCategoryName;
        this.functionSubCategoryIcon = functionSubCategoryIcon;
        this.userPrompt = userPrompt;
        this.extendExpression = extendExpression;
        this.parameters = parameters;
        this.sortNum = sortNum;
        this.sourceType = sourceType;
        this.updatedTimestamp = updatedTimestamp;
        this.version = version;
    }

    /**
     * Rebuilds an instance by reading the exact sequence that writeToParcel writes: eleven strings
     * from uniqueId to extendExpression, then the parameter list, sortNum, sourceType,
     * updatedTimestamp and version. If one read is moved or dropped without the same change on the
     * write side, every later value lands in the wrong field. For example, longs would be read
     * where strings were written.
     */
    public FunctionProfileVo(Parcel in) {
        uniqueId = in.readString();
        functionType = in.readString();
        functionName = in.readString();
        functionIcon = in.readString();
        functionDisplayName = in.readString();
        functionCategoryName = in.readString();
        functionCategoryIcon = in.readString();
        functionSubCategoryName = in.readString();
        functionSubCategoryIcon = in.readString();
        userPrompt = in.readString();
        extendExpression = in.readString();
        // createTypedArrayList reads a size and then builds each element with Parameter.CREATOR,
        // which in turn reads that Parameter's enum list and range. If writeTypedList was given a
        // null list, it wrote a size of -1, and this returns null rather than an empty list.
        parameters = in.createTypedArrayList(Parameter.CREATOR);
        sortNum = in.readLong();
        sourceType = in.readString();
        // updatedTimestamp is read between sourceType and version, matching its place in
        // writeToParcel rather than its place in the field declarations.
        updatedTimestamp = in.readLong();
        version = in.readString();
    }

    /**
     * Lets Parcel readers and typed-list reads turn a parcelled record back into an object.
     * createFromParcel hands the Parcel to the Parcel constructor, and newArray only allocates an
     * array with every slot null.
     */
    public static final Creator<FunctionProfileVo> CREATOR = new Creator<>() {
        @Override
        public FunctionProfileVo createFromParcel(Parcel in) {
            return new FunctionProfileVo(in);
        }

        @Override
        public FunctionProfileVo[] newArray(int size) {
            return new FunctionProfileVo[size];
        }
    };

    /**
     * Returns 0 because no field, at any nesting level, holds a file descriptor. Parameter,
     * EnumValues and RangeValue also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getExtendExpression() {
        return extendExpression;
    }

    @NonNull
    public String getFunctionCategoryIcon() {
        return functionCategoryIcon;
    }

    @NonNull
    public String getFunctionCategoryName() {
        return functionCategoryName;
    }

    @NonNull
    public String getFunctionDisplayName() {
        return functionDisplayName;
    }

    @NonNull
    public String getFunctionIcon() {
        return functionIcon;
    }

    @NonNull
    public String getFunctionName() {
        return functionName;
    }

    @NonNull
    public String getFunctionSubCategoryIcon() {
        return functionSubCategoryIcon;
    }

    @NonNull
    public String getFunctionSubCategoryName() {
        return functionSubCategoryName;
    }

    @NonNull
    public String getFunctionType() {
        return functionType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * what this object later writes to a Parcel.
     */
    @NonNull
    public List<Parameter> getParameters() {
        return parameters;
    }

    @NonNull
    public long getSortNum() {
        return sortNum;
    }

    @NonNull
    public String getSourceType() {
        return sourceType;
    }

    @NonNull
    public String getUniqueId() {
        return uniqueId;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    @NonNull
    public String getUserPrompt() {
        return userPrompt;
    }

    @NonNull
    public String getVersion() {
        return version;
    }

    /**
     * Overwrites every field of an existing instance with the same read sequence as the Parcel
     * constructor. The Parcel must be positioned at the start of a record written by
     * writeToParcel. If the layout changes, this method must be kept in step with both
     * writeToParcel and the constructor.
     */
    public void readFromParcel(Parcel in) {
        uniqueId = in.readString();
        functionType = in.readString();
        functionName = in.readString();
        functionIcon = in.readString();
        functionDisplayName = in.readString();
        functionCategoryName = in.readString();
        functionCategoryIcon = in.readString();
        functionSubCategoryName = in.readString();
        functionSubCategoryIcon = in.readString();
        userPrompt = in.readString();
        extendExpression = in.readString();
        // Replaces the current list with a new one built from the Parcel, so any reference a
        // caller got earlier from getParameters no longer reflects this object.
        parameters = in.createTypedArrayList(Parameter.CREATOR);
        sortNum = in.readLong();
        sourceType = in.readString();
        updatedTimestamp = in.readLong();
        version = in.readString();
    }

    /**
     * Prints every field, and the parameters entry calls each Parameter's full toString, including
     * its enum values and range. The output therefore grows with the number of parameters and enum
     * entries. Unlike the string fields before them, sourceType and version are printed without
     * quotes.
     */
    @Override
    public String toString() {
        return "FunctionProfileVo{" +
                "uniqueId='" + uniqueId + '\'' +
                ", functionType='" + functionType + '\'' +
                ", functionName='" + functionName + '\'' +
                ", functionIcon='" + functionIcon + '\'' +
                ", functionDisplayName='" + functionDisplayName + '\'' +
                ", functionCategoryName='" + functionCategoryName + '\'' +
                ", functionCategoryIcon='" + functionCategoryIcon + '\'' +
                ", functionSubCategoryName='" + functionSubCategoryName + '\'' +
                ", functionSubCategoryIcon='" + functionSubCategoryIcon + '\'' +
                ", userPrompt='" + userPrompt + '\'' +
                ", extendExpression='" + extendExpression + '\'' +
                ", parameters=" + parameters +
                ", sortNum=" + sortNum +
                ", sourceType=" + sourceType +
                ", updatedTimestamp=" + updatedTimestamp +
                ", version=" + version +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(functionType);
        dest.writeString(functionName);
        dest.writeString(functionIcon);
        dest.writeString(functionDisplayName);
        dest.writeString(functionCategoryName);
        dest.writeString(functionCategoryIcon);
        dest.writeString(functionSubCategoryName);
        dest.writeString(functionSubCategoryIcon);
        dest.writeString(userPrompt);
        dest.writeString(extendExpression);
        // Writes the list size, then each Parameter through its own writeToParcel. A null list is
        // written as size -1 and read back as null.
        dest.writeTypedList(parameters);
        // sortNum and updatedTimestamp are written as 64-bit longs, and they must be read with
        // readLong at the same positions.
        dest.writeLong(sortNum);
        dest.writeString(sourceType);
        dest.writeLong(updatedTimestamp);
        dest.writeString(version);
    }

    /**
     * 表达式参数
     */
    public static class Parameter implements Parcelable {

        /**
         * 是否是必选参数
         */
        private boolean isRequired;
        /**
         * 是否是多值条件
         */
        private boolean isMultipleValues;
        /**
         * 参数类型
         */
        @NonNull
        private String type;
        /**
         * 变量的 key
         */
        @NonNull
        private String varKeyName;
        /**
         * 该变量的显示名称
         */
        @NonNull
        private String varDisplayName;
        /**
         * 表达式参数值的类型
         */
        @NonNull
        private String varValueType;
        /**
         * 参数默认值
         */
        @NonNull
        private String defaultValue;
        /**
         * 面向用户端使用的 UI 样式
         */
        @NonNull
        private String uiTypeOfUser;
        /**
         * 面向用户端，是否使用动态选项
         */
        private boolean isDynamicOptionOfUser;
        /**
         * 面向用户端，是否扩展选项
         */
        private boolean isExpandOfUser;
        /**
         * 输入正则表达式
         */
        @NonNull
        private String inputRegex;
        /**
         * 正则表达式无法匹配时, 显示的提示信息
         */
        @NonNull
        private String regexFailMessage;
        /**
         * 枚举表达式集合
         */
        @NonNull
        private List<EnumValues> enumValues;
        /**
         * 范围参数
         */
        @Nullable
        private RangeValue rangeValue;

        /**
         * Stores the arguments as given. enumValues is kept by reference, and rangeValue may be
         * null, in which case getRangeValue returns null and writeToParcel writes a null marker.
         */
        public Parameter(boolean isRequired,
                         boolean isMultipleValues,
                         @NonNull String type,
                         @NonNull String varKeyName,
                         @NonNull String varDisplayName,
                         @NonNull String varValueType,
                         @NonNull String defaultValue,
                         @NonNull String uiTypeOfUser,
                         boolean isDynamicOptionOfUser,
                         boolean isExpandOfUser,
                         @NonNull String inputRegex,
                         @NonNull String regexFailMessage,
                         @NonNull List<EnumValues> enumValues,
                         @Nullable RangeValue rangeValue) {

            this.isRequired = isRequired;
            this.isMultipleValues = isMultipleValues;
            this.type = type;
            this.varKeyName = varKeyName;
            this.varDisplayName = varDisplayName;
            this.varValueType = varValueType;
            this.defaultValue = defaultValue;
            this.uiTypeOfUser = uiTypeOfUser;
            this.isDynamicOptionOfUser = isDynamicOptionOfUser;
            this.isExpandOfUser = isExpandOfUser;
            this.inputRegex = inputRegex;
            this.regexFailMessage = regexFailMessage;
            this.enumValues = enumValues;
            this.rangeValue = rangeValue;
        }

        /**
         * Each boolean arrives as one byte, and any non-zero byte counts as true; writeToParcel
         * only emits 1 or 0. The read order, which must match writeToParcel, is two flags, six
         * strings, two flags, two strings, the enum list and then the range.
         */
        public Parameter(Parcel in) {
            isRequired = in.readByte() != 0;
            isMultipleValues = in.readByte() != 0;
            type = in.readString();
            varKeyName = in.readString();
            varDisplayName = in.readString();
            varValueType = in.readString();
            defaultValue = in.readString();
            uiTypeOfUser = in.readString();
            isDynamicOptionOfUser = in.readByte() != 0;
            isExpandOfUser = in.readByte() != 0;
            inputRegex = in.readString();
            regexFailMessage = in.readString();
            // Builds each EnumValues with its CREATOR after reading the list size. A size of -1
            // from a null list gives null here.
            enumValues = in.createTypedArrayList(EnumValues.CREATOR);
            // readParcelable first reads the class name that writeParcelable stored and finds the
            // CREATOR through RangeValue's class loader. A null written on the other side gives
            // null, which fits the @Nullable field.
            rangeValue = in.readParcelable(RangeValue.class.getClassLoader());
        }

        /**
         * Rebuilds a Parameter from a Parcel for createTypedArrayList in the outer class. newArray
         * returns an array whose slots are all null.
         */
        public static final Creator<Parameter> CREATOR = new Creator<>() {
            @Override
            public Parameter createFromParcel(Parcel in) {
                return new Parameter(in);
            }

            @Override
            public Parameter[] newArray(int size) {
                return new Parameter[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        public String getDefaultValue() {
            return defaultValue;
        }

        @NonNull
        public List<EnumValues> getEnumValues() {
            return enumValues;
        }

        @NonNull
        public String getInputRegex() {
            return inputRegex;
        }

        /**
         * Null when no range was supplied or when a null was parcelled, so callers must check it
         * before calling createRange.
         */
        @Nullable
        public RangeValue getRangeValue() {
            return rangeValue;
        }

        @NonNull
        public String getType() {
            return type;
        }

        @NonNull
        public String getUiTypeOfUser() {
            return uiTypeOfUser;
        }

        @NonNull
        public String getVarDisplayName() {
            return varDisplayName;
        }

        @NonNull
        public String getVarKeyName() {
            return varKeyName;
        }

        @NonNull
        public String getVarValueType() {
            return varValueType;
        }

        public boolean isDynamicOptionOfUser() {
            return isDynamicOptionOfUser;
        }

        public boolean isExpandOfUser() {
            return isExpandOfUser;
        }

        public boolean isMultipleValues() {
            return isMultipleValues;
        }

        public boolean isRequired() {
            return isRequired;
        }

        /**
         * Overwrites all fields of this Parameter with the same sequence the Parcel constructor
         * reads. The enum list and the range are replaced by new objects, not filled in place.
         */
        public void readFromParcel(Parcel in) {
            isRequired = in.readByte() != 0;
            isMultipleValues = in.readByte() != 0;
            type = in.readString();
            varKeyName = in.readString();
            varDisplayName = in.readString();
            varValueType = in.readString();
            defaultValue = in.readString();
            uiTypeOfUser = in.readString();
            isDynamicOptionOfUser = in.readByte() != 0;
            isExpandOfUser = in.readByte() != 0;
            inputRegex = in.readString();
            regexFailMessage = in.readString();
            enumValues = in.createTypedArrayList(EnumValues.CREATOR);
            rangeValue = in.readParcelable(RangeValue.class.getClassLoader());
        }

        /**
         * Gives the same text as toString but leaves out enumValues and rangeValue. Its length
         * therefore does not depend on how many enum entries there are or whether a range is
         * present.
         */
        public String toShortString() {
            return "Parameter{"
                    + "isRequired=" + isRequired
                    + ", isMultipleValues=" + isMultipleValues
                    + ", type='" + type + '\''
                    + ", varKeyName='" + varKeyName + '\''
                    + ", varDisplayName='" + varDisplayName + '\''
                    + ", varValueType='" + varValueType + '\''
                    + ", defaultValue='" + defaultValue + '\''
                    + ", uiTypeOfUser='" + uiTypeOfUser + '\''
                    + ", isDynamicOptionOfUser=" + isDynamicOptionOfUser
                    + ", isExpandOfUser=" + isExpandOfUser
                    + ", inputRegex='" + inputRegex + '\''
                    + ", regexFailMessage='" + regexFailMessage + '\''
                    + '}';
        }

        /**
         * Includes enumValues, which prints each entry through EnumValues.toString, and
         * rangeValue, which prints "null" when absent.
         */
        @Override
        public String toString() {
            return "Parameter{" +
                    "isRequired=" + isRequired +
                    ", isMultipleValues=" + isMultipleValues +
                    ", type='" + type + '\'' +
                    ", varKeyName='" + varKeyName + '\'' +
                    ", varDisplayName='" + varDisplayName + '\'' +
                    ", varValueType='" + varValueType + '\'' +
                    ", defaultValue='" + defaultValue + '\'' +
                    ", uiTypeOfUser='" + uiTypeOfUser + '\'' +
                    ", isDynamicOptionOfUser=" + isDynamicOptionOfUser +
                    ", isExpandOfUser=" + isExpandOfUser +
                    ", inputRegex='" + inputRegex + '\'' +
                    ", regexFailMessage='" + regexFailMessage + '\'' +
                    ", enumValues=" + enumValues +
                    ", rangeValue=" + rangeValue +
                    '}';
        }

        /**
         * Writes the layout read by the Parcel constructor and readFromParcel. Each boolean
         * becomes byte 1 for true or 0 for false, so it takes one byte in the Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isRequired ? 1 : 0));
            dest.writeByte((byte) (isMultipleValues ? 1 : 0));
            dest.writeString(type);
            dest.writeString(varKeyName);
            dest.writeString(varDisplayName);
            dest.writeString(varValueType);
            dest.writeString(defaultValue);
            dest.writeString(uiTypeOfUser);
            dest.writeByte((byte) (isDynamicOptionOfUser ? 1 : 0));
            dest.writeByte((byte) (isExpandOfUser ? 1 : 0));
            dest.writeString(inputRegex);
            dest.writeString(regexFailMessage);
            // Writes the size and then each EnumValues through its writeToParcel. A null list is
            // written as -1.
            dest.writeTypedList(enumValues);
            // writeParcelable stores the class name followed by RangeValue's own fields, or a null
            // marker when rangeValue is null. flags is passed on unchanged.
            dest.writeParcelable((Parcelable) rangeValue, flags);
        }

        /**
         * 枚举参数
         */
        public static final class EnumValues implements Parcelable {
            /**
             * 枚举参数名称
             */
            @NonNull
            private String keyName;
            /**
             * 枚举参数值
             */
            @NonNull
            private String keyValue;

            /**
             * Stores the name and value as given, with no checks.
             */
            public EnumValues(@NonNull String keyName,
                              @NonNull String keyValue) {
                this.keyName = keyName;
                this.keyValue = keyValue;
            }
            /**
             * Rebuilds EnumValues entries for createTypedArrayList in Parameter. createFromParcel
             * uses the Parcel constructor below.
             */
            public static final Creator<EnumValues> CREATOR = new Creator<>() {
                @Override
                public EnumValues createFromParcel(Parcel in) {
                    return new EnumValues(in);
                }

                @Override
                public EnumValues[] newArray(int size) {
                    return new EnumValues[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Reads keyName and then keyValue, the order writeToParcel uses.
             */
            public EnumValues(Parcel in) {
                keyName = in.readString();
                keyValue = in.readString();
            }

            @NonNull
            public String getKeyName() {
                return keyName;
            }

            @NonNull
            public String getKeyValue() {
                return keyValue;
            }

            /**
             * Overwrites both fields in the same order as the Parcel constructor.
             */
            public void readFromParcel(Parcel in) {
                keyName = in.readString();
                keyValue = in.readString();
            }

            @Override
            public String toString() {
                // The printed label is EnumParam, not the class name, so log text from this method
                // will not contain EnumValues.
                return "EnumParam{" + "keyName='" + keyName + '\'' + ", keyValue='" + keyValue + '\'' + '}';
            }

            /**
             * Writes two strings. A null string is written as a null marker and read back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(keyName);
                dest.writeString(keyValue);
            }
        }

        /**
         * 范围参数
         */
        public static final class RangeValue implements Parcelable {
            /**
             * 范围开始值
             */
            private float start;
            /**
             * 范围结束值
             */
            private float end;
            /**
             * 范围步进值
             */
            private float step;
            /**
             * 范围单位
             */
            @NonNull
            private String unit;

            /**
             * Stores the bounds, step and unit with no check of how they relate to each other. The
             * only check of start against end happens later, inside createRange.
             */
            public RangeValue(final float start,
                              final float end,
                              final float step,
                              @NonNull String unit) {
                this.start = start;
                this.end = end;
                this.step = step;
                this.unit = unit;
            }

            /**
             * Reads three floats, start, end and step, and then the unit string, in the order
             * writeToParcel writes them.
             */
            public RangeValue(Parcel in) {
                start = in.readFloat();
                end = in.readFloat();
                step = in.readFloat();
                unit = in.readString();
            }

            /**
             * Found by readParcelable through the class name stored in the Parcel.
             * createFromParcel delegates to the Parcel constructor.
             */
            public static final Creator<RangeValue> CREATOR = new Creator<>() {
                @Override
                public RangeValue createFromParcel(Parcel in) {
                    return new RangeValue(in);
                }

                @Override
                public RangeValue[] newArray(int size) {
                    return new RangeValue[size];
                }
            };

            /**
             * Boxes start and end into an inclusive android.util.Range. Range.create throws
             * IllegalArgumentException when the lower bound is greater than the upper one: start
             * 10 and end 30 gives [10.0, 30.0], while start 30 and end 10 throws. step and unit
             * are not carried into the Range.
             */
            public Range<Float> createRange() {
                return Range.create(start, end);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public float getEnd() {
                return end;
            }

            public float getStart() {
                return start;
            }

            public float getStep() {
                return step;
            }

            @NonNull
            public String getUnit() {
                return unit;
            }

            /**
             * Overwrites all four fields with the same read sequence as the Parcel constructor.
             */
            public void readFromParcel(Parcel in) {
                start = in.readFloat();
                end = in.readFloat();
                step = in.readFloat();
                unit = in.readString();
            }

            @Override
            public String toString() {
                return "RangeValue{" + "start=" + start + ", end=" + end + ", step=" + step + ", unit='" + unit + '\'' + '}';
            }

            /**
             * Writes start, end and step as 32-bit floats and then the unit string. Both read
             * paths expect exactly this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(start);
                dest.writeFloat(end);
                dest.writeFloat(step);
                dest.writeString(unit);
            }
        }
    }
}
