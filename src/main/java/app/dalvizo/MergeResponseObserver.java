/*
 * Acts on the merge response. If the server asks for extra validation, it clears the stored result
 * and navigates to the pending screen with the response. Otherwise it clears that request flag and
 * submits the same response back through the API.
 */
package app.dalvizo;

import androidx.lifecycle.Observer;

import app.callbacks.CallbackFactory;
import app.callbacks.NetworkCallback;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;

public final class MergeResponseObserver implements Observer<DalviZoResponseDto> {

    public final DalviZoFragment fragment;

    public MergeResponseObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DalviZoResponseDto dto) {
        // Null emissions are ignored.
        if (dto == null) {
            return;
        }
        if ("Y".equals(dto.getExtraValidationRequest())) {
            // The stored result is reset before navigating.
            fragment.getViewModel().dalviZoResult.setValue(null);
            fragment.getNavController().navigate(new OpenMergePendingDirections(dto));
        } else {
            // The flag is cleared before resubmitting, so the second request no longer carries
            // "Y".
            dto.setExtraValidationRequest(null);
            DalviZoViewModel viewModel = fragment.getViewModel();
            // The view model's boolean result callback is combined with a loading callback bound
            // to loadingState, so a single network callback serves both.
            CallbackFactory.CompositeCallback callback = CallbackFactory.combine(viewModel.new BooleanResultCallback(),
                    CallbackFactory.loadingCallback(viewModel.loadingState));
            viewModel.dalviZoApi.repository.submitDalviZo(dto).enqueue(new NetworkCallback<>(callback));
        }
    }
}
