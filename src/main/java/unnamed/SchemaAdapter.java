/*
 * KoinLogger subclass built with 3 for the superclass; createDelegate returns a
 * PrimarySchemaDelegate for kind 0 and a SecondarySchemaDelegate for any other kind, each given
 * this adapter.
 */
package unnamed;

public final class SchemaAdapter extends KoinLogger {
    public final int kind;

    public SchemaAdapter(int i) {
        super(3);
        this.kind = i;
    }

    public final SchemaDelegate createDelegate() {
        switch (this.kind) {
            case 0:
                return new PrimarySchemaDelegate(this);
            default:
                return new SecondarySchemaDelegate(this);
        }
    }
}
