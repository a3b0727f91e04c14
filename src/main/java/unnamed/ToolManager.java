package unnamed;

/**
 * The live room page, as the room's core handler keeps it.
 */
public interface ToolManager {
}
