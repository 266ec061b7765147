package unnamed;

public final class EmptyStyle extends BoundsValidator
{
    public static final EmptyStyle INSTANCE;
    
    static {
        INSTANCE = new EmptyStyle();
    }
}
