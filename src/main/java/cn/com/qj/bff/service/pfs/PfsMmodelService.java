/*
 * Wraps remote calls for templates (mmodel), their details (model) and detail tags, one method per
 * remote operation. Every method builds a PostParamMap named for the operation, puts ids and
 * states with putParam and puts domain objects, lists or filter maps with putParamToJson, then
 * sends it through the inherited htmlIBaseService. Writes return the service's HtmlJsonReBean,
 * single reads cast senReObject's result to the requested ReDomain class, and page queries return
 * a SupQueryResult. No state is kept between calls, and nothing here enforces an order between
 * template writes and detail writes.
 */
package cn.com.qj.bff.service.pfs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pfs.PfsMmodelDomain;
import cn.com.qj.bff.domain.pfs.PfsMmodelReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelDomain;
import cn.com.qj.bff.domain.pfs.PfsModelReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 模板与模板明细内部服务类
 * 
 */
@Repository
public class PfsMmodelService extends SupperFacade {

	/**新增模板*/
	public HtmlJsonReBean saveMmodel(PfsMmodelDomain pfsMmodelDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.saveMmodel");
        // The key name is part of the request, so it has to match the name the operation expects;
        // updateMmodel and saveNewMmodel use the same key.
        pmap.putParamToJson("pfsMmodelDomain", pfsMmodelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**另存为新模板*/
	public HtmlJsonReBean saveNewMmodel(PfsMmodelDomain pfsMmodelDomain) {
		
        // The payload is identical to saveMmodel's; only the operation name differs.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.saveNewMmodel");
        pmap.putParamToJson("pfsMmodelDomain", pfsMmodelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取模板信息*/
	public PfsMmodelReDomain getMmodel(Integer mmodelId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.getMmodel");
        // The id goes in as a plain parameter, unlike getMmodelByCode below, which sends a whole
        // lookup map through putParamToJson.
        pmap.putParam("mmodelId", mmodelId);
        return (PfsMmodelReDomain)htmlIBaseService.senReObject(pmap, PfsMmodelReDomain.class);
	}

	/**根据模板代码获取模板信息*/
	public PfsMmodelReDomain getMmodelByCode(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.getMmodelByCode");
        // The lookup keys are whatever the caller put in the map; nothing here checks that a code
        // is present before sending.
        pmap.putParamToJson("map", map);
        return (PfsMmodelReDomain)htmlIBaseService.senReObject(pmap, PfsMmodelReDomain.class);
	}

	/**更新模板*/
	public HtmlJsonReBean updateMmodel(PfsMmodelDomain pfsMmodelDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.updateMmodel");
        pmap.putParamToJson("pfsMmodelDomain", pfsMmodelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新模板状态*/
	public HtmlJsonReBean updateMmodelState(Integer mmodelId, Integer dataState, Integer oldDataState) {
		
        // The expected current state travels with the new one, e.g. a record the caller last saw
        // in state 0 and wants in state 1 is sent as dataState 1 with oldDataState 0.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.updateMmodelState");
        pmap.putParam("mmodelId", mmodelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**删除模板*/
	public HtmlJsonReBean deleteMmodel(Integer mmodelId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.deleteMmodel");
        pmap.putParam("mmodelId", mmodelId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询模板分页*/
	public SupQueryResult<PfsMmodelReDomain> queryMmodelPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.mmodel.queryMmodelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PfsMmodelReDomain.class);
	}

	/**批量新增模板标签*/
	public HtmlJsonReBean saveModelTagList(List<PfsModelTagDomain> pfsModelTagDomainList) {
		
        // The operation sits under pfs.modelTag rather than pfs.mmodel, and the whole list goes
        // out as one parameter, so the batch is a single request however many tags it holds.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.modelTag.saveModelTagBatch");
        pmap.putParamToJson("pfsModelTagDomainList", pfsModelTagDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**新增模板明细*/
	public HtmlJsonReBean saveModel(PfsModelDomain pfsModelDomain) {
		
        // Template details are sent under the key pfsModelDomain, distinct from the
        // pfsMmodelDomain key used for templates; updateModel uses the same key.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.saveModel");
        pmap.putParamToJson("pfsModelDomain", pfsModelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**获取模板明细信息*/
	public PfsModelReDomain getModel(Integer modelId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.getModel");
        pmap.putParam("modelId", modelId);
        return (PfsModelReDomain)htmlIBaseService.senReObject(pmap, PfsModelReDomain.class);
	}

	/**更新模板明细*/
	public HtmlJsonReBean updateModel(PfsModelDomain pfsModelDomain) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.updateModel");
        pmap.putParamToJson("pfsModelDomain", pfsModelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**更新模板明细状态*/
	public HtmlJsonReBean updateModelState(Integer modelId, Integer dataState, Integer oldDataState) {
		
        // Same id, new state and expected old state shape as updateMmodelState, keyed by modelId
        // instead of mmodelId.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.updateModelState");
        pmap.putParam("modelId", modelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**启用或停用模板明细（栏目）*/
	public HtmlJsonReBean updatePfsModelState(Integer modelId, Integer dataState, Integer oldDataState) {
		// Delegates unchanged to updateModelState, so both method names reach the same
		// pfs.model.updateModelState operation; a change to one changes the other.
		return updateModelState(modelId, dataState, oldDataState);
	}

	/**删除模板明细*/
	public HtmlJsonReBean deleteModel(Integer modelId) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.deleteModel");
        pmap.putParam("modelId", modelId);
        return htmlIBaseService.sendMesReBean(pmap);
	}

	/**查询模板明细分页*/
	public SupQueryResult<PfsModelReDomain> queryModelPage(Map<String,Object> map) {
		
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.queryModelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PfsModelReDomain.class);
	}

	/**查询模板明细分页（含配置）*/
	public SupQueryResult<PfsModelReDomain> queryModelPlusPage(Map<String,Object> map) {
		
        // Same filter map and result type as queryModelPage; only the operation name differs.
        PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("pfs.model.queryModelPlusPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PfsModelReDomain.class);
	}
}
