/*
 * Chains an asynchronous step onto an input future. computeNext casts the stored function to an
 * AsyncMapper, applies it to the input and passes the returned future to Checks.checkNonNull, with
 * the mapper filling the message. onSuccess then hands that future to n.
 */
package unnamed;

public final class AsyncFunctionFuture extends TransformFuture {

	@Override
	public final Object computeNext(Object function, Object input) {
	    AsyncMapper mapper = (AsyncMapper) function;
	    PendingFuture result = mapper.apply(input);
	    Checks.checkNonNull(
	        result,
	        mapper,
	        "AsyncFunction.apply returned null instead of a Future. "
	            + "Did you mean to return immediateFuture(null)? %s");
	    return result;
	}

	@Override
	public final void onSuccess(Object result) {
	    n((PendingFuture) result);
	}

	public AsyncFunctionFuture(PendingFuture inputFuture, Object function) {
	    super(inputFuture, function);
	}
}
