/*
 * Dispatches a Resource by its status to four callbacks. Each callback receives a FragmentManager
 * so an implementation can show or dismiss dialogs, and the error callbacks also get a view for
 * feedback. Unlike ActionStatusHandler, it also handles the loading state.
 */
package com.norbebex.africa2019.domain.resourceHandler;

import android.app.FragmentManager;
import android.view.View;

import com.norbebex.africa2019.data.network.base.Resource;

public abstract class ResourceStatusHandler<T> {


    /**
     * A status outside these four cases matches nothing and is silently ignored.
     */
    public void checkResource(Resource<T> resource, FragmentManager fragmentManager, View view){
        switch (resource.status){
            case LOADING:{
                loading(fragmentManager);
                break;
            }
            case ERROR:{
                error(resource.message, fragmentManager, view);
                break;
            }
            case SUCCESS:{
                success(resource.data, fragmentManager);
                break;
            }
            case CONNECTION_ERROR:{
                connectionError(fragmentManager, view);
                break;
            }
        }
    }

    /**
     * Declared public, unlike the protected callbacks, so code outside the package can invoke the
     * loading state directly.
     */
    public abstract void loading(FragmentManager fragmentManager);

    protected abstract void success(T data, FragmentManager fragmentManager);

    protected abstract void error(String msg, FragmentManager fragmentManager, View view);

    protected abstract void connectionError(FragmentManager fragmentManager, View view);
}
