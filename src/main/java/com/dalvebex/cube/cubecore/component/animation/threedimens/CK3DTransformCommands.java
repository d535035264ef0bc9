/*
 * Builds the list of 3D rotate and translate steps for one transform, merged with the steps of the
 * transform before it. Callers add commands with addCommand, then pass the previous object to
 * combineLastCommands to fill processCommands, which getCommands and isEmpty read. restore falls
 * back to the previous list. Duration, delay, fraction, fill-end and last perspective are settings
 * carried along with the list.
 */
package com.dalvebex.cube.cubecore.component.animation.threedimens;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CK3DTransformCommands {

    /**
     * Axis codes stored in Command.axis; setFillEnd treats AXIS_DEFAULT like X and Z.
     */
    public static final int AXIS_DEFAULT = 0;
    public static final int AXIS_X = 1;
    public static final int AXIS_Y = 2;
    public static final int AXIS_Z = 3;


    /**
     * Any transformType other than these two prints as perspective in Command.toString.
     */
    public static final int TRANSFORM_TYPE_ROTATE = 1;
    public static final int TRANSFORM_TYPE_TRANSLATE = 2;

    private long duration = 0;
    private long delay = 0;

    /**
     * Created on the first addCommand and null until then.
     */
    private List<Command> commands;
    /**
     * The previous transform's commands, recorded by combineLastCommands or setFillEnd.
     */
    private List<Command> lastCommands;

    private boolean fillEnd = true;

    private List<Command> processCommands = new ArrayList<Command>();

    private float fraction = Float.valueOf(1);

    private int lastPerspective = 0;

    /**
     * Returns null instead of throwing when the list is null or shorter than index.
     */
    private Command getCommandByIndex(int index, List<Command> commandList) {
        if (commandList == null) {
            return null;
        }

        if (index >= commandList.size()) {
            return null;
        }

        return commandList.get(index);
    }

    public void addCommand(@TransformType int transformType, @Axis int axis,
                           float fromValue, float toValue, boolean ignoreBegin) {
        if (commands == null) {
            commands = new ArrayList<Command>();
        }
        commands.add(new Command(transformType, axis, fromValue, toValue, ignoreBegin));
    }

    /**
     * Merges by position. processCommands starts as a copy of this object's commands, and each
     * previous command is compared with the command at the same index here. If type and axis match
     * and the new command has ignoreBegin, it starts from the previous toValue. Otherwise a
     * command that takes the previous value back to 0 is inserted. Example: previous [rotate X 0
     * to 30] and current [rotate Y 0 to 45] give [rotate X 30 to 0, rotate Y 0 to 45].
     */
    public void combineLastCommands(CK3DTransformCommands lastTransformCommands) {
        if (lastTransformCommands != null) {
            this.lastCommands = lastTransformCommands.commands;
        }

        // With no commands on either side, processCommands keeps its old content, though
        // lastCommands is already recorded.
        if ((lastTransformCommands == null ||
                lastTransformCommands.commands == null || lastTransformCommands.commands.isEmpty()) &&
                (commands == null || commands.isEmpty())) {
            return;
        }

        processCommands.clear();

        if (commands != null) {
            processCommands.addAll(commands);
        }

        if (lastTransformCommands != null && lastTransformCommands.commands != null) {
            final List<Command> lastCommands = lastTransformCommands.commands;
            for (int index = 0; index < lastCommands.size(); index++) {
                final Command lastCommand = lastCommands.get(index);
                // The lookup uses this.commands, not processCommands, so inserts made earlier in
                // the loop do not shift the pairing.
                final Command command = getCommandByIndex(index, this.commands);

                final boolean isSameTypeCommand = Command.isSameTypeCommand(lastCommand, command);
                if (isSameTypeCommand) {
                    if (command != null && command.ignoreBegin) {
                        // This changes the Command object itself, which is the same object held in
                        // processCommands.
                        command.fromValue = lastCommand.toValue;
                    }
                } else {
                    // The index never exceeds the list size, because each earlier index either
                    // inserted an entry or matched a command already present.
                    processCommands.add(index, new Command(lastCommand, 0));
                }
            }
        }
    }

    public List<Command> getCommands() {
        return processCommands;
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    public float getFraction() {
        return fraction;
    }

    public int getLastPerspective() {
        return lastPerspective;
    }

    public boolean isEmpty() {
        return processCommands.isEmpty();
    }

    public boolean isFillEnd() {
        return fillEnd;
    }

    /**
     * Switches to the previous transform's list object itself or, with none recorded, empties the
     * list; in both cases the perspective goes back to 0.
     */
    public void restore() {
        if (lastCommands != null) {
            processCommands = lastCommands;
        } else {
            processCommands.clear();
        }
        lastPerspective = 0;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * fillEnd is true for the Z, X and default axes and false for AXIS_Y or any other value.
     */
    public void setFillEnd(@Axis int targetAxis, CK3DTransformCommands lastTransformCommands) {
        lastCommands = lastTransformCommands == null ? null : lastTransformCommands.commands;
        fillEnd = targetAxis == AXIS_Z || targetAxis == AXIS_X || targetAxis == AXIS_DEFAULT;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public void setLastPerspective(int lastPerspective) {
        this.lastPerspective = lastPerspective;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("CK3DTransformCommands{");
        builder.append("processCommands=");
        builder.append(processCommands);

        builder.append('}');

        return builder.toString();
    }

    /**
     * Source-only marker annotations that list no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransformType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Axis {
    }

    public static class Command {
        @TransformType
        public int transformType;

        @Axis
        public int axis;

        public float fromValue;
        public float toValue;

        public boolean ignoreBegin;

        public Command(@TransformType int transformType, @Axis int axis, float toValue) {
            this.transformType = transformType;
            this.axis = axis;
            this.toValue = toValue;
        }

        /**
         * Continues another command: its toValue becomes this fromValue, and toV becomes the new
         * end.
         */
        public Command(Command command, float toV) {
            this.transformType = command.transformType;
            this.axis = command.axis;
            this.fromValue = command.toValue;
            this.ignoreBegin = command.ignoreBegin;
            this.toValue = toV;
        }

        public Command(@TransformType int transformType, @Axis int axis,
                       float fromValue, float toValue, boolean ignoreBegin) {

            this.transformType = transformType;
            this.axis = axis;
            this.fromValue = fromValue;
            this.toValue = toValue;
            this.ignoreBegin = ignoreBegin;
        }

        /**
         * Compares only type and axis. The same object, including two nulls, matches; a single
         * null does not.
         */
        public static boolean isSameTypeCommand(Command command1, Command command2) {
            if (command1 == command2) {
                return true;
            }

            if (command1 == null || command2 == null) {
                return false;
            }

            if (command1.transformType != command2.transformType ||
                    command1.axis != command2.axis) {
                return false;
            }

            return true;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Command command = (Command) o;
            if (transformType != command.transformType) {
                return false;
            }

            if (axis != command.axis) {
                return false;
            }

            if (Float.compare(command.toValue, toValue) != 0) {
                return false;
            }

            return true;
        }

        @Override
        public String toString() {
            String type = "perspective";
            switch (transformType) {
                case TRANSFORM_TYPE_ROTATE:
                    type = "rotate";
                    break;
                case TRANSFORM_TYPE_TRANSLATE:
                    type = "translate";
                    break;
            }
            final StringBuilder builder = new StringBuilder("Command{");
            builder.append("Type=");
            if (axis == AXIS_X) {
                type += "X";
            } else if (axis == AXIS_Y) {
                type += "Y";
            } else if (axis == AXIS_Z) {
                type += "Z";
            } else {
                type += " default";
            }
            builder.append(type);

            builder.append(", fromValue=");
            builder.append(fromValue);

            builder.append(", toValue=");
            builder.append(toValue);

            builder.append(", ignoreBegin=");
            builder.append(ignoreBegin);

            builder.append('}');
            builder.append('\n');

            return builder.toString();
        }
    }
}
