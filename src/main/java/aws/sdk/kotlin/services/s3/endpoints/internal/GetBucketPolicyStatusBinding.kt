package aws.sdk.kotlin.services.s3.endpoints.internal

import aws.sdk.kotlin.services.s3.endpoints.S3EndpointParameters
import aws.smithy.kotlin.runtime.http.operation.ResolveEndpointRequest
import support.HashCombiner
import w8.e_2

/**
 * Endpoint context binding for GetBucketPolicyStatus; it always fails with the error built from the request.
 */
internal object GetBucketPolicyStatusBinding : (S3EndpointParameters.Builder, ResolveEndpointRequest) -> Unit {
    /**
     * Nothing is copied into the builder, since the throw below is the only statement in this
     * method.
     */
    override fun invoke(builder: S3EndpointParameters.Builder, request: ResolveEndpointRequest) {
        // inputFailure builds the error value; without throw the binding would return quietly
        // instead.
        throw HashCombiner.inputFailure(request.a, e_2.f)
    }
}
