/*
 * Retrofit declaration of a suspending multipart POST to the relative path generate. It sends an
 * Authorization header, three image parts and four text parts (prompt, application, version,
 * seed), and returns the raw Response wrapping a ResponsePayload.
 */
package unnamed;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageGenerationApi {

    @Multipart
    @POST("generate")
    Object generateImage(@Header("Authorization") String authorization, @Part FormPart image,
            @Part FormPart secondImage, @Part FormPart thirdImage, @Part("prompt") RequestContent prompt,
            @Part("application") RequestContent application, @Part("version") RequestContent version,
            @Part("seed") RequestContent seed, SuspendContinuation<? super Response<ResponsePayload>> continuation);
}
