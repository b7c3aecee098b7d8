/*
 * Builds the server-list screen. It wires a button click and a registered action, then reads the
 * server list saved as JSON in shared preferences, turns each element into a ServerEntry and
 * publishes the list through ModelRoute.serverData. The observer is attached only after the value
 * is set. It still receives the list once the screen is active, because LiveData hands its latest
 * value to a newly active observer.
 */
package com.bratafen.heca.grand.activity;

import com.google.gson.JsonParser;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import com.google.gson.JsonArray;
import com.bratafen.heca.grand.module.ModelRoute;

import app.ads.util.AdUtils;

import kotlin.jvm.JvmClassMappingKt;

import h3.RouteClickListener;

import app.screens.ActivitySavedStateSource;
import app.screens.ActivityViewModelSource;
import app.screens.RouteActionRunner;
import app.screens.RouteBindingInflater;

import adapter.RouteAdapter;

import j9.BaseActivity;

import java.util.ArrayList;

import databinding.RouteBinding;

import n9.ServerEntry;

import q3.ObserverWrapper;

import app.plugin.ObserverAction;

import appcontext.AppContext;

public final class ActivityRoute extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public RouteAdapter routeAdapter;
    /**
     * Lazy holder: the ModelRoute instance is obtained on the first getValue call, and every later
     * getValue in bindView returns that same instance.
     */
    public final ViewModelLazy viewModel;

    public ActivityRoute() {
        super(RouteBindingInflater.INSTANCE);
        ActivityViewModelSource factorySource = new ActivityViewModelSource(this, 18);
        // The second argument supplies the ViewModel store, the third the factory and the fourth
        // the creation extras, following the ViewModelLazy constructor order.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ModelRoute.class), new ActivityViewModelSource(this, 19), factorySource, new ActivitySavedStateSource(this, 9));
    }

    @Override
    public final void bindView(ViewBinding binding) {
        RouteBinding routeBinding = (RouteBinding) binding;
        RouteClickListener routeClickListener = new RouteClickListener(5, this);
        routeBinding.button.setOnClickListener(routeClickListener);
        registerAction(new RouteActionRunner(this, 2));
        ((ModelRoute) this.viewModel.getValue()).getClass();
        AdUtils.loadAdInfo("OUTER_NAME");
        ModelRoute model = (ModelRoute) this.viewModel.getValue();
        model.getClass();
        ArrayList<ServerEntry> list = new ArrayList<>();
        Context context = AppContext.getApplication();
        // Mode 0 is private preferences. A missing key yields the empty default, so a first run
        // publishes an empty list instead of parsing anything.
        String string = context.getSharedPreferences("TantoShareUtilsName", 0).getString("TANTO_SERVICE_ENTITY", "");
        // The saved server list is a JSON object holding a "service_list" array
        if (string != null && string.length() != 0) {
            JsonArray serversArray = JsonParser.parseString(string).getAsJsonObject().getAsJsonArray("service_list");
            int size = serversArray.size();
            for (int i = 0; i < size; i++) {
                ServerEntry entry = new ServerEntry();
                // Every element must be an object holding id, type, host, pass, pri, start and
                // end. For a missing key Gson returns null and the chained getAs call throws,
                // which ends bindView before serverData is set.
                entry.id = serversArray.get(i).getAsJsonObject().get("id").getAsInt();
                entry.type = serversArray.get(i).getAsJsonObject().get("type").getAsInt();
                entry.host = serversArray.get(i).getAsJsonObject().get("host").getAsString();
                entry.pass = serversArray.get(i).getAsJsonObject().get("pass").getAsString();
                // The stored key "pri" fills the method field.
                entry.method = serversArray.get(i).getAsJsonObject().get("pri").getAsString();
                entry.start = serversArray.get(i).getAsJsonObject().get("start").getAsInt();
                entry.end = serversArray.get(i).getAsJsonObject().get("end").getAsInt();
                list.add(entry);
            }
        }
        // setValue must run on the main thread. The list is in place before the observer below is
        // attached.
        model.serverData.setValue(list);
        MutableLiveData serverData = ((ModelRoute) this.viewModel.getValue()).serverData;
        ObserverAction observerAction = new ObserverAction(9, this);
        serverData.observe(this, new ObserverWrapper(9, observerAction));
    }
}
