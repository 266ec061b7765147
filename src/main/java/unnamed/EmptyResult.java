package unnamed;

public final class EmptyResult extends BaseResult {

   public static final EmptyResult INSTANCE = new EmptyResult();
}
