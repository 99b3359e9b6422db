package unnamed;

/** The legacy adapter's component as buildComponent makes it once the Session component is there. */
public final class LegacyComponentImpl implements LegacyComponent {
}
